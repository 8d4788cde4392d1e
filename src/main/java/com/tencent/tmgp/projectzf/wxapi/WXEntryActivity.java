/*
 * Makes the MSDK weixin entry activity available under the game's wxapi package by subclassing it
 * without changes.
 */
package com.tencent.tmgp.projectzf.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity 
{
}

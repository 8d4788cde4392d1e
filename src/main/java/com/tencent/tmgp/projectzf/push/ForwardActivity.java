/*
 * Makes the MSDK push-forwarding activity available in the game's own package by subclassing it
 * without changes.
 */
package com.tencent.tmgp.projectzf.push;

import com.tencent.msdk.push.BaseForwardActivity;

public class ForwardActivity extends BaseForwardActivity
{
}

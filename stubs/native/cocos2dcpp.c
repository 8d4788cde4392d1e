/*
 * Stand-in for the game's native library (the game's C++ code is not in this project). Each call
 * from the Java side is handed on as one line to android.util.Log, tag "cocos2dcpp", with the
 * values that it received.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void logLine(JNIEnv *env, const char *line) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_kr_co_cyrelix_NONEPlatform_nativeSetEditTextDialogResult(JNIEnv *env, jclass cls,
		jboolean isOK, jbyteArray result) {
	jsize length = (*env)->GetArrayLength(env, result);
	char *line = malloc(length + 64);
	int start = sprintf(line, "EditTextDialogResult isOK=%s text=", isOK ? "true" : "false");
	(*env)->GetByteArrayRegion(env, result, 0, length, (jbyte *) (line + start));
	line[start + length] = '\0';
	logLine(env, line);
	free(line);
}

JNIEXPORT void JNICALL Java_kr_co_cyrelix_TENCENTPlatform_nativeFinishTencentCharge(JNIEnv *env, jclass cls,
		jint resultCode, jstring resultMsg, jint realSaveNum, jint payChannel, jint payState, jint provideState) {
	const char *msg = (*env)->GetStringUTFChars(env, resultMsg, NULL);
	char *line = malloc(strlen(msg) + 160);
	sprintf(line, "FinishTencentCharge resultCode=%d resultMsg=%s realSaveNum=%d payChannel=%d payState=%d provideState=%d",
			resultCode, msg, realSaveNum, payChannel, payState, provideState);
	(*env)->ReleaseStringUTFChars(env, resultMsg, msg);
	logLine(env, line);
	free(line);
}

JNIEXPORT void JNICALL Java_kr_co_cyrelix_TENCENTPlatform_nativeTencentChargeNeedLogin(JNIEnv *env, jclass cls) {
	logLine(env, "TencentChargeNeedLogin");
}

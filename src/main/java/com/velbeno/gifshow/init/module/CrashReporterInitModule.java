/*
 * Tags crash reports with "<userId>#<osName>" after login and with "#<osName>" after logout, which
 * drops the user id but keeps the OS name.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.bugly.CrashReporter;

import app.device.DeviceInfo2;

import app.launch2.BaseInitModule;

import app.account.AccountSession;

public class CrashReporterInitModule extends BaseInitModule {

    @Override
    public void onLoginFinished() {
        CrashReporter.setUserId(AccountSession.currentUser.getUserId() + "#" + DeviceInfo2.osName);
    }

    @Override
    public void onLogoutFinished() {
        CrashReporter.setUserId(new StringBuilder("#").append(DeviceInfo2.osName).toString());
    }
}

package com.velbeno.gifshow.init.tasks;

/**
 * The promotion sign-in step that release builds' foundation-info task also waits for; it stands
 * in the graphs' base entries and runs the plain init-task hooks.
 */
public final class PromotionLoginResponse extends BaseInitTask {

    public static final PromotionLoginResponse INSTANCE = new PromotionLoginResponse();

    private PromotionLoginResponse() {
    }

    @Override
    public String getTaskName() {
        return "PromotionLoginResponse";
    }
}

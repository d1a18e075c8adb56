package app.minigame;

import config.ConfigBinding;
import app.minigame2.GsonSupplier;
import org.greenrobot.eventbus.EventBus;
import app.gamemodel.BottomGuideConfig;
import app.logging2.LogManager3;

public final class MiniGameBottomGuideTask extends ConfigBinding {
    public static final MiniGameBottomGuideTask instance = new MiniGameBottomGuideTask();

    public MiniGameBottomGuideTask() {
        super("minigame_bottom_guide", GsonSupplier.INSTANCE, BottomGuideConfig.class);
    }

    @Override
    public void consume(Object t) {
        BottomGuideConfig config = (BottomGuideConfig) t;
        if (config != null) {
            EventBus.getDefault().post(config);
            LogManager3.INSTANCE.info("MiniGameBottomGuideConsume", instance.toString());
        }
    }
}

package game;

import java.util.ArrayList;

public final class GameTagList {
    @ed.c_2("data")
    public ArrayList<GameTag> data;

    public GameTagList() {
    }
}

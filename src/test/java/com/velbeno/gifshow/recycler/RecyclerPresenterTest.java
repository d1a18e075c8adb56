package com.velbeno.gifshow.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list row: its holder creates the presenter on the row view; unbinding drops the row's subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerPresenterTest {

    static final class RowPresenter extends RecyclerPresenter<String> {
        View created;
        String bound;

        @Override
        public void onCreate() {
            created = this.view;
        }

        @Override
        public void onBind(String model, Object callerContext) {
            bound = model;
        }
    }

    @Test
    public void holderCreatesPresenterAndUnbindDisposes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = new View(activity);
        RowPresenter presenter = new RowPresenter();
        PresenterViewHolder.HolderState state = new PresenterViewHolder.HolderState();
        // Before a holder exists the position reads as 0.
        assertEquals(0, state.getPosition());

        PresenterViewHolder<String> holder = new PresenterViewHolder<>(row, presenter, state);
        assertSame(row, presenter.created);
        assertSame(holder, state.viewHolder);

        presenter.bind("game", state);
        assertEquals("game", presenter.bound);
        Disposable subscription = Disposables.empty();
        presenter.disposables.add(subscription);
        presenter.unbind();
        assertTrue(subscription.isDisposed());
        // A fresh container takes the next bind's subscriptions.
        assertFalse(presenter.disposables.isDisposed());

        // A plain activity is not a GifshowActivity.
        assertNull(presenter.getGifshowActivity());
    }
}

/*
 * Robolectric tests of BasePresenter and the recycler adapter. Two tests drive makeRestCall and
 * sendToView against a RecordingView that logs each call and any call made off the main thread;
 * they pump the main looper until the expected calls arrive. The third test fills a
 * KKRecyclerAdapter with two beans, lays the list out at a fixed size and checks which item view
 * shows each bean.
 */
package com.android.lib2.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.lib2.App;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.NotifyItemBean;
import com.zenmetor.carrental.reset.bean.OrderItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKRecyclerAdapter;
import com.zenmetor.carrental.ui.base.recycler.RecyclerUtils;
import com.zenmetor.carrental.ui.itemview.NotifyItemView;
import com.zenmetor.carrental.ui.itemview.OrderItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/**
 * The framework rules a screen's outcome rests on: how presenters reach their views, and how a
 * list shows its beans.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @BeforeClass
    public static void localHost() {
        // Set once before any test runs, so App.HOST_PROPERTY names a local port rather than a
        // remote host.
        System.setProperty(App.HOST_PROPERTY, "http://localhost:1/");
    }

    /** Records each view call, and whether any ran off the main thread. */
    static class RecordingView implements BaseMvp.FAView {
        final List<String> calls = new ArrayList<>();
        boolean offMainThread;

        void record(String call) {
            // Because of the compound OR, the flag stays true once any call arrives off the main
            // looper.
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            calls.add(call);
        }

        @Override
        public void showBlockingProgress(int resId) {
            record("progress");
        }

        @Override
        public void hideProgress() {
            record("hide");
        }

        @Override
        public void showErrorMessage(String msg) {
            record("message " + msg);
        }
    }

    /** Runs the main looper until the condition holds (the calls come from RxJava's io threads). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about five seconds, and each round drains the tasks
        // posted to the main looper. The loop ends early once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void failedCallHidesTheProgressAndShowsItsMessage() throws Exception {
        BasePresenter<RecordingView> presenter = new BasePresenter<>();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        // Progress is shown first, so the expected log begins with it.
        presenter.sendToView(v -> v.showBlockingProgress(0));
        presenter.makeRestCall(Observable.<String>error(new IOException("connection refused")),
                result -> view.record("result " + result));

        idleUntil(() -> view.calls.size() >= 3);
        // The failed call yields hide and then the exception message, in that order, and the
        // result consumer never runs.
        assertEquals(Arrays.asList("progress", "hide", "message connection refused"), view.calls);
        assertTrue(!view.offMainThread);
    }

    @Test
    public void resultSentBeforeTheViewAttachesReachesItOnTheMainThread() throws Exception {
        BasePresenter<RecordingView> presenter = new BasePresenter<>();
        AtomicBoolean handled = new AtomicBoolean();
        // makeRestCall runs before any view attaches, and its consumer queues a view action with
        // sendToView.
        presenter.makeRestCall(Observable.just("order 7"), result -> {
            presenter.sendToView(v -> v.record("result " + result));
            handled.set(true);
        });
        // A second sendToView comes from a plain thread, showing that such calls also end up on
        // the main thread.
        Thread other = new Thread(() -> presenter.sendToView(v -> v.record("from another thread")));
        other.start();
        other.join();
        idleUntil(handled::get);
        // One more drain after handled is set, so anything posted by that consumer has run.
        shadowOf(Looper.getMainLooper()).idle();

        RecordingView view = new RecordingView();
        presenter.attachView(view);
        // Exactly two calls: both queued actions ran once on attach. containsAll is used because
        // the two threads race for order.
        assertEquals(2, view.calls.size());
        assertTrue(view.calls.containsAll(Arrays.asList("result order 7", "from another thread")));
        assertTrue(!view.offMainThread);
    }

    @Test
    public void recyclerBeanIsShownThroughItsItemView() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerUtils.initVerticalNoDivider(list, list.getContext());
        KKRecyclerAdapter adapter = new KKRecyclerAdapter(list);
        list.setAdapter(adapter);
        OrderItemBean order = new OrderItemBean();
        order.setAddr("人民路 1 号");
        order.setStatusTxt("派单中");
        NotifyItemBean notice = new NotifyItemBean();
        notice.setTitle("订单已接单");
        adapter.lisFresh(Arrays.<KKBean>asList(order, notice));
        // The test notifies the adapter itself after lisFresh, before measuring.
        adapter.notifyDataSetChanged();
        // An exact 480 by 800 measure and layout lets the RecyclerView create its children without
        // a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Children follow list order: the order bean gives an OrderItemView at index 0, and the
        // notice bean a NotifyItemView at index 1.
        OrderItemView orderView = (OrderItemView) list.getChildAt(0);
        assertSame(order, orderView.getBean());
        assertEquals("人民路 1 号", ((TextView) orderView.findViewById(R.id.tvAddr)).getText().toString());
        assertEquals("派单中", ((TextView) orderView.findViewById(R.id.tvStatus)).getText().toString());
        NotifyItemView noticeView = (NotifyItemView) list.getChildAt(1);
        assertEquals("订单已接单", ((TextView) noticeView.findViewById(R.id.tvTitle)).getText().toString());
    }
}

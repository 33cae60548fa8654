/*
 * Shows a dialog in which a plate number is typed on a popup keyboard, prefilled from the
 * "carNumber" argument. The keyboard controller reports each edit and completion to an
 * OnInputChangedListener. That listener comes from the constructor or, after the fragment is
 * re-created, from the parent fragment in onAttach. It must be set before onFragmentCreated runs,
 * because that is the only place it is registered with the controller.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.android.lib2.presenter.base.BaseDialogFragment;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.TextTool;

/**
 * 添加车牌号界面
 */
public class CarNumbInputFragment extends BaseDialogFragment<CarNumbInputFragmentMvp.View, CarNumbInputFragmentPresenter>
        implements CarNumbInputFragmentMvp.View {
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.btCartType)
    Button btCartType;
    /**
     * Created in onFragmentCreated and tied to inputView; controller is taken from it.
     */
    PopupKeyboard mPopupKeyboard;
    OnInputChangedListener mChangeListener;
    KeyboardInputController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Re-created by the framework, the dialog takes its listener back from the host fragment.
        if (mChangeListener == null && getParentFragment() instanceof OnInputChangedListener) {
            mChangeListener = (OnInputChangedListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what DataAutoAccess wrote in onSaveInstanceState, so the two calls must stay
        // paired.
        DataAutoAccess.getData(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    /**
     * This constructor sets mChangeListener; after the system re-creates the fragment through the
     * no-arg constructor, onAttach takes it from the host fragment.
     */
    @SuppressLint("ValidFragment")
    public CarNumbInputFragment(OnInputChangedListener changedListener) {
        mChangeListener = changedListener;
    }

    public CarNumbInputFragment() {
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_car_numb_input;
    }

    @Override
    protected void onFragmentCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The argument may be absent or empty, for instance when the host has no plate yet; the
        // input view then starts blank.
        if (null != getArguments()) {
            String carNumb = getArguments().getString("carNumber");
            if (!TextTool.isEmpty(carNumb)) {
                inputView.updateNumber(carNumb);
            }
        }
        mPopupKeyboard = new PopupKeyboard(getContext());
        // getDialog() is non-null only while this fragment shows as a dialog, as it does when the
        // host opens it with show().
        mPopupKeyboard.attach(inputView, this.getDialog());
        controller = mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btCartType) {
                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                    }
                });
        // With no listener (no constructor argument and a parent that is not a listener), typing
        // still works but nothing reaches the host.
        if (mChangeListener != null) {
            controller.addOnInputChangedListener(mChangeListener);
        }
    }

    @Override
    @NonNull
    public CarNumbInputFragmentPresenter providePresenter() {
        return new CarNumbInputFragmentPresenter();
    }

}

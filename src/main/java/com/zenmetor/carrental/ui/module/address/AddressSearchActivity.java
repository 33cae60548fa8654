/*
 * Lets the user choose an address from up to two recent addresses or from a keyword map search,
 * and returns the choice to the calling screen. The presenter loads history when it attaches and
 * fills the two history views. Typing or pulling to refresh starts a search whose results go into
 * the embedded AddressSearchFragment's list. A history tap and a result tap both end in
 * onClickAddress, which puts the address in the result intent and closes the screen.
 */
package com.zenmetor.carrental.ui.module.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.PoitSearchItemBean;
import com.zenmetor.carrental.reset.model.GetHistoryAddressModel;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.tools.widgets.dialog.NetWaitDialog;

import java.util.List;

public class AddressSearchActivity
        extends BaseActivity<AddressSearchActivityMvp.View, AddressSearchActivityPresenter>
        implements AddressSearchActivityMvp.View
{
    @BindView(R.id.tvTitleBar)
    TextView tvTitleBar;
    @BindView(R.id.etSearchInput)
    EditText etSearchInput;
    @BindView(R.id.tvHistoryAddress1)
    TextView tvHistoryAddress1;
    @BindView(R.id.tvHistoryAddress2)
    TextView tvHistoryAddress2;

    /**
     * Kept so getAndShow can reuse the dialog already created and close can dismiss that same one.
     */
    NetWaitDialog mDialog;

    private AddressSearchFragment mSearchFragment;

    @Override
    protected int layout()
    {
        return  R.layout.activity_address_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // commitNow attaches the fragment synchronously, so its adapter and refresh layout exist
        // before any search result calls into them. Allowing state loss avoids an exception if
        // state was already saved.
        mSearchFragment = (AddressSearchFragment) AddressSearchFragment.build(this, AddressSearchFragment.class.getName(), null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mSearchFragment).commitNowAllowingStateLoss();
    }

    @NonNull
    @Override
    public AddressSearchActivityPresenter providePresenter()
    {
        return new AddressSearchActivityPresenter();
    }

    @OnClick(R.id.tvTitleBar)
    public void back()
    {
        finish();
    }

    @OnClick({R.id.tvHistoryAddress1, R.id.tvHistoryAddress2})
    public void onHistoryAddressClick(View view)
    {
        // The tag is set only when history arrives. A tap before then, or a tap on the second view
        // when just one entry came back, finds no tag and does nothing.
        Object tag = view.getTag(R.id.history_address_tag);
        if (tag instanceof GetHistoryAddressModel.DataBean)
        {
            GetHistoryAddressModel.DataBean historyAddress = (GetHistoryAddressModel.DataBean)tag;
            PostDeliveryOrderRequest address = new PostDeliveryOrderRequest();
            address.setLng(historyAddress.getLng());
            address.setLat(historyAddress.getLat());
            address.setAddr(historyAddress.getAddr());
            onClickAddress(address);
        }
    }

    @Override
    public void onGetHistoryAddressSuccess(List<GetHistoryAddressModel.DataBean> datas)
    {
        // With one entry only the first view is filled. With three or more, every entry after the
        // second is ignored.
        if (datas.isEmpty())
        {
            return;
        }

        GetHistoryAddressModel.DataBean data = datas.get(0);
        tvHistoryAddress1.setText(data.getAddr());
        tvHistoryAddress1.setTag(R.id.history_address_tag, data);

        if (datas.size() >= 2)
        {
            data = datas.get(1);
            tvHistoryAddress2.setText(data.getAddr());
            tvHistoryAddress2.setTag(R.id.history_address_tag, data);
        }
    }

    @Override
    public void onGetMapPoiSearchSuccess(List<PoitSearchItemBean> list)
    {
        // Stops the pull-to-refresh indicator, then hands the new list to the adapter and redraws
        // it.
        mSearchFragment.getRefreshLayout().endRefreshing();
        mSearchFragment.getAdapter().lisFresh(list);
        mSearchFragment.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClickAddress(PostDeliveryOrderRequest address)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen address back from the result intent under this key.
        bundle.putParcelable("KEY_SEARCH_ADDRESS", address);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showBlockingProgress(int resId)
    {
        mDialog = NetWaitDialog.getAndShow(mDialog, this);
    }

    @Override
    public void hideProgress()
    {
        NetWaitDialog.close(mDialog);
    }

    @Override
    public boolean pullList(boolean isPull)
    {
        // A pull repeats the search with the current input text.
        getPresenter().getKeyWordSearch(isPull, etSearchInput.getText().toString());
        return false;
    }

    @OnTextChanged(value = R.id.etSearchInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextCharge(Editable str)
    {
        // Every edit starts a new search for the whole input.
        getPresenter().getKeyWordSearch(true, str.toString());
    }
}

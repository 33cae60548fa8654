/*
 * Checks and sends feedback. An empty title or content, by TextTool.isEmpty, shows an error and
 * sends nothing, with the title checked first. Otherwise it builds a FeedbackRequest, shows
 * blocking progress and posts it. onFeedbackResult turns a successful model into onFeedbackSuccess
 * and any other into an error message carrying the model's msg.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.request.FeedbackRequest;

public class FeedBackActivityPresenter extends BasePresenter<FeedBackActivityMvp.View> implements FeedBackActivityMvp.Presenter {

    public void postFeedback(String title, String content) {
        if (TextTool.isEmpty(title)) {
            sendToView(v -> v.showErrorMessage("请输入标题"));
            return;
        }

        if (TextTool.isEmpty(content)) {
            sendToView(v -> v.showErrorMessage("请输入反馈内容"));
            return;
        }

        FeedbackRequest request = new FeedbackRequest();
        request.setTitle(title);
        request.setContent(content);

        sendToView(v -> v.showBlockingProgress(0));
        GistService service = ResetProvider.provideRetrofit(App.getHost()).create(GistService.class);
        // The response model reaches onFeedbackResult through makeRestCall.
        makeRestCall(service.postFeedback(request), this::onFeedbackResult);
    }

    @Override
    public void onFeedbackResult(CommonModel commonModel) {
        // isSuccess alone decides which path the view sees.
        if (commonModel.isSuccess()) {
            sendToView(v -> v.onFeedbackSuccess(commonModel));
        } else {
            sendToView(v -> v.showErrorMessage(commonModel.getMsg()));
        }
    }
}

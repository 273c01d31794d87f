/*
 * Base fragment that builds its view from a ViewBinding, tracks RxJava subscriptions and keeps
 * paging state for lists. onCreateView asks the subclass for the binding, passes its root and a
 * state bundle to init, then runs the initStatusBar hook. onDestroyView drops the binding and
 * disposes every tracked subscription. showEmptyView is meant to run after each page load: it
 * chooses between an empty view and a no-more footer and moves mPage on for the next request.
 */
package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.ALog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseBindFragment<T extends ViewBinding> extends Fragment {

    /*需要绑定方法*/
    public T binding;
    public int scrollTopY = 0;

    protected abstract T initBinding();

    protected abstract void init(View view, Bundle savedInstanceState);
    /**页面刷新请求数据页数*/
    public int mPage = 1;
    /**
     * Activity
     */
    protected ParentActivity mActivity;
    /**
     * Created lazily by addDisposable and set back to null by unsubscribe.
     */
    private CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //获取layout布局
        binding = initBinding();
        View rootView = binding.getRoot();
        // Saved state wins over the fragment arguments; data is null when neither exists, so init
        // must handle a null bundle.
        Bundle data = savedInstanceState == null ? (getArguments() != null ? getArguments() : null) : savedInstanceState;
        init(rootView, data);
        initStatusBar();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ALog.w(getClass().getSimpleName() + "----->onViewCreated()");
    }

    protected void initStatusBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here on, so nothing that runs after onDestroyView may touch it;
        // unsubscribe then cancels the tracked subscriptions.
        binding = null;
        unsubscribe();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must be a ParentActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (ParentActivity) getActivity();
    }

    /**
     * 将订阅者放入CompositeDisposable管理——在unsubscribe（）统一取消
     *
     * @param subscription
     */
    public void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * 取消订阅
     */
    public void unsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            // A disposed CompositeDisposable disposes anything added to it at once, so dropping
            // the reference lets the next addDisposable start a fresh one.
            mCompositeDisposable = null;
        }
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied; callers set their
     * own, as getEmptyView does.
     */
    public View getView(int id) {
        return LayoutInflater.from(mActivity).inflate(id, null);
    }

    /**
     * 根据是否有数据，判断空图
     *
     * @param list
     * @param adapter
     * @param smartRefreshLayout
     * @param isRefresh 是否为刷新
     * @param isNoMore 是否没有更多数据
     * @param emptyText 空图文字
     */
    public <T> void showEmptyView(List<T> list, BaseRecyclerAdapter<T> adapter, SmartRefreshLayout smartRefreshLayout,
                                  boolean isRefresh, boolean isNoMore, String... emptyText) {
        // Empty list: show the empty view, turn off load more and stop both spinners; mPage is
        // left unchanged.
        if (CommUtils.isListNull(list)) {//空空如也
            adapter.setEmptyView(getEmptyView(emptyText));
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
            //不为空
        } else {
            // A refresh that returns data sets mPage to 2; a load more that returns data with more
            // to come moves it from 2 to 3; a last page leaves it as it was.
            if (isRefresh) {//刷新-下一次的页数
                mPage = 2;
            } else if (!isNoMore) {//加载更多-判断是否最后一页
                mPage++;
            }
            // Footer handling sits inside this check, so without a refresh layout the no-more
            // footer is never shown.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(!isNoMore);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (isNoMore) {//没有更多了
                    adapter.removeAllFooterView();
                    adapter.setFooterView(getNoMoreView());
                } else {//还有更多-去掉之前的没有更多
                    adapter.removeAllFooterView();
                }
            }
        }
        ALog.v(adapter.getEmptyViewCount() + "---adapter.getEmptyViewCount()___下一次请求的分页数：" + mPage);
    }

    private View getEmptyView(String... emptyText) {
        View emptyView = getView(R.layout.empty_view);
        emptyView.setOnClickListener(v -> ALog.i("下拉emptyView可以刷新"));
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the first text is used; with none, the layout's own text stays.
        if (emptyText != null && emptyText.length > 0) {
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
            CommUtils.setTextValues(tvEmpty, emptyText[0]);
        }
        return emptyView;
    }

    private View getNoMoreView(String... emptyText) {
        View emptyView = getView(R.layout.empty_view);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reuses the empty layout with its image hidden, as a text-only footer under the list.
        emptyView.findViewById(R.id.img_empty).setVisibility(View.GONE);
        if (emptyText != null && emptyText.length > 0) {
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
            CommUtils.setTextValues(tvEmpty, emptyText[0]);
        }
        return emptyView;
    }
}

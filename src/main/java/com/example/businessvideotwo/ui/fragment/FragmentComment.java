/*
 * Shows a paged list of comment messages, fetched by POST with the saved token, in a list that
 * ListManager sets up with this fragment as its IListAdapter. doWork builds the manager, routes
 * row taps to MessageCoreDetails with the row id, then asks for page 1. request posts the page and
 * passes the parsed rows back to the manager. Both callbacks use the manager field, so showView
 * must have run before any response arrives.
 */
package com.example.businessvideotwo.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.bean.FragmentCommentBean;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MessageCoreDetails;
import com.example.businessvideotwo.utils.SPUtils;
import com.example.businessvideotwo.view.ImageViewPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FragmentComment extends BaseFragment implements IListAdapter<FragmentCommentBean.ListBean.DataBean> {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in showView; null until doWork runs.
     */
    ListManager<FragmentCommentBean.ListBean.DataBean>  manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void doWork(View view) {
        showView(view);
    }

    private void showView(View view) {
        manager = new ListManager<>(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the label 评论 (comment) and the tapped row's id as a string.
                MessageCoreDetails.start("评论", "" + ((FragmentCommentBean.ListBean.DataBean) adapter.getItem(position)).getId());
            }
        });

        request(1);
    }

    @Override
    public void request(final int page) {
        String token = SPUtils.get(getContext(), "token", "").toString();
        // The page number goes as a string parameter, and tag(this) marks the call with this
        // fragment so OkHttpUtils can cancel it by tag.
        OkHttpUtils.post().url("https://api.example/api/index/pinLunXiaoXi").addParams("token", token)
                .addParams("page", page + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "消息中心列表Exception~~~~~~~~    " + e.getMessage());
                // The refresh state is released on failure too, so a network error does not leave
                // the list waiting; the data stays as it was.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "消息中心列表onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();
                // A code of 200 carries the rows, -1 takes the re-login branch, and any other code
                // shows the server's msg as a toast.
                FragmentCommentBean bean = JsonUtils.parseObject(response, FragmentCommentBean.class);
                if (bean.getCode() == 200) {
                    // Page 1 means a fresh load, so the manager's page counter is reset before the
                    // new rows are handed over.
                    if (page == 1) {
                        manager.resetPage();
                    }
                    manager.setData(bean.getList().getData());
                } else if (bean.getCode() == -1) {
                    //账号在其他设备登录，清除token并跳转登录
                    SPUtils.put(getContext(), "token", "");
                    // NEW_TASK with CLEAR_TASK empties the current task so LoginActivity becomes
                    // its only activity and Back cannot return here.
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ToastUtils.shortToast(getContext(), "账号在其他设备登录");
                } else {
                    // The "" + concatenation shows a null msg as the text null instead of failing.
                    ToastUtils.shortToast(getContext(), bean.getMsg() + "");
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fragment_comment;
    }

    @Override
    public int[] getMuteLayouts() {
        // No mute layouts or types are declared, which matches isMuteAdapter returning false.
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void fillView(BaseViewHolder helper, FragmentCommentBean.ListBean.DataBean item) {
        ImageViewPlus img_src = helper.getView(R.id.img_src);
        TextView nickName = helper.getView(R.id.nickName);
        TextView content_t = helper.getView(R.id.content_t);
        TextView create_time = helper.getView(R.id.create_time);
        ImageViewPlus img_src_t = helper.getView(R.id.img_src_t);
        TextView nickName_t = helper.getView(R.id.nickName_t);
        TextView content = helper.getView(R.id.content);
        // The item's own image, nickname, content and time fill one part of the row; img_src_t,
        // nickName_t and content_t come from getPinglun(), which must be non-null. Each text is
        // built with "" +, so a missing value shows as null.
        Glide.with(getContext()).load(item.getImage()).into(img_src);
        nickName.setText("" + item.getNickName());
        content.setText("" + item.getContent());
        create_time.setText("" + item.getTime());
        Glide.with(getContext()).load(item.getPinglun().getImage()).into(img_src_t);
        nickName_t.setText("" + item.getPinglun().getNickName());
        content_t.setText("" + item.getPinglun().getContent());

    }

    @Override
    public void fillMuteView(BaseViewHolder helper, FragmentCommentBean.ListBean.DataBean item) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Rows stack vertically in LinearLayoutManager's default orientation.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }
}

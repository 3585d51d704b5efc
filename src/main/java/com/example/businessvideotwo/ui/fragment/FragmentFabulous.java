/*
 * Lists like messages page by page, using ListManager with this fragment as its IListAdapter.
 * Tapping a row opens MessageCoreDetails for its id, and reaching the end of the list requests
 * manager.nextPage(). Each request POSTs the saved token and page number. On code 200 the parsed
 * rows go to the manager, with page 1 first resetting its counter; code -1 clears the token and
 * restarts at LoginActivity. Both callbacks use the manager field, so showView must have run
 * before any response returns.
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
import com.example.businessvideotwo.bean.FragmentFabulousBean;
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
import com.dralero.common_base.utils.ViewUtils;
import com.dralero.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FragmentFabulous extends BaseFragment implements IListAdapter<FragmentFabulousBean.ListBean.DataBean> {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in showView; the load-more and response callbacks read it.
     */
    ListManager<FragmentFabulousBean.ListBean.DataBean> manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabulous;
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
                // Passes the label 赞 (like) and the row's id as a string.
                MessageCoreDetails.start("赞", "" + ((FragmentFabulousBean.ListBean.DataBean) adapter.getItem(position)).getId());
            }
        });
        // Registered on recyclerView so that reaching the end of the list requests whatever page
        // manager.nextPage() returns; that page then goes through request like any other.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first load asks for page 1, so the response path resets the page counter.
        request(1);
    }

    @Override
    public void request(final int page) {
        String token = SPUtils.get(getContext(), "token", "").toString();
        // tag(this) lets the call be cancelled using this fragment as the tag; the page is sent as
        // a string.
        OkHttpUtils.post().url("https://api.example/api/index/zanList").addParams("token", token)
                .addParams("page", page + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "点赞消息列表 Exception~~~~~~~~    " + e.getMessage());
                // Releasing here as well as on success means a failed request still ends the
                // refresh state.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "点赞消息列表 onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();
                // Code 200 supplies rows, -1 leads to login, and anything else shows msg as a
                // toast.
                FragmentFabulousBean bean = JsonUtils.parseObject(response, FragmentFabulousBean.class);
                if (bean.getCode() == 200) {
                    // The page count is reset when the first page is loaded.
                    if (page == 1) {
                        manager.resetPage();
                    }
                    // For later pages the new rows are passed without a reset; how they join the
                    // earlier ones is decided by ListManager.
                    manager.setData(bean.getList().getData());
                } else if (bean.getCode() == -1) {
                    //账号在其他设备登录，清除token并跳转登录
                    SPUtils.put(getContext(), "token", "");
                    // CLEAR_TASK together with NEW_TASK empties the task, so LoginActivity is left
                    // as its root and Back does not come back.
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ToastUtils.shortToast(getContext(), "账号在其他设备登录");
                } else {
                    ToastUtils.shortToast(getContext(), bean.getMsg() + "");
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fragment_fabulous;
    }

    @Override
    public int[] getMuteLayouts() {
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
    public void fillView(BaseViewHolder helper, FragmentFabulousBean.ListBean.DataBean item) {
        ImageViewPlus img_src = helper.getView(R.id.img_src);
        TextView nickName = helper.getView(R.id.nickName);
        TextView create_time = helper.getView(R.id.create_time);
        ImageViewPlus img_src_t = helper.getView(R.id.img_src_t);
        TextView nickName_t = helper.getView(R.id.nickName_t);
        TextView content = helper.getView(R.id.content);
        // The item's own image, nickname and create_time fill the top part, while img_src_t,
        // nickName_t and content all come from getPinglun(), so that object must be non-null. The
        // "" + prints null for missing text.
        Glide.with(getContext()).load(item.getImage()).into(img_src);
        nickName.setText("" + item.getNickName());
        create_time.setText("" + item.getCreate_time());
        Glide.with(getContext()).load(item.getPinglun().getImage()).into(img_src_t);
        nickName_t.setText("" + item.getPinglun().getNickName());
        content.setText("" + item.getPinglun().getContent());
        TextView zan_number = helper.getView(R.id.zan_number);
        // Every bound row gets the zan_yes mipmap applied to zan_number through ViewUtils.setLeft,
        // whatever the item holds.
        ViewUtils.setLeft(getContext(), zan_number, R.mipmap.zan_yes);

    }

    @Override
    public void fillMuteView(BaseViewHolder helper, FragmentFabulousBean.ListBean.DataBean item) {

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

/*
 * Shows the user's footprint list, loaded page by page from the server, and lets the user mark
 * rows and delete them. ListManager calls back into this activity through IListAdapter: request
 * loads pages and fillView binds each row. request also copies each fetched item into data as a
 * FootDataBean that holds the id string and a selection marker. The editing flag, those markers
 * and the texts of text1, qx and sc are shared state. The click handlers and fillView update them
 * together, then redraw with notifyDataSetChanged. Deleting goes through FootPrintDialog, and
 * initEdit then posts the marked ids and reloads page 1.
 */
package com.example.businessvideotwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.businessvideotwo.R;
import com.example.businessvideotwo.application.ARouterPath;
import com.example.businessvideotwo.bean.CollectionBean;
import com.example.businessvideotwo.bean.FootDataBean;
import com.example.businessvideotwo.bean.FootPrintBean;
import com.example.businessvideotwo.dialog.FootPrintDialog;
import com.example.businessvideotwo.utils.AppVersion;
import com.example.businessvideotwo.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.image.RoundImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own list adapter source, so the ListManager built in showView takes its
 * layout ids, layout manager and row binding from here.
 */
public class FootPrintActivity extends BaseActivity implements IListAdapter<FootPrintBean.ListBean.DataBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.qx)
    TextView qx;
    @BindView(R.id.sc)
    TextView sc;
    /**
     * Created in showView during doWork. The request callbacks and every click handler dereference
     * it.
     */
    ListManager<FootPrintBean.ListBean.DataBean> manager;
    /**
     * True while line1 and the row checkboxes are shown. fillView reads it on each bind to choose
     * checkbox visibility.
     */
    private boolean editing = false;
    /**
     * Holds only the most recent page returned by request, not everything loaded so far. It is the
     * list passed to manager.setData.
     */
    List<FootPrintBean.ListBean.DataBean> datas;
    // Selection state per item: name is "1" when the item is selected
    List<FootDataBean> data = new ArrayList<>();

    /**
     * Navigates through the ARouter path from ARouterPath, so the caller needs no Context or
     * Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getFootPrintActivity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToActivity();
            }
        });
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode clears every marker and restores all three labels, so the next
                // edit session starts with nothing selected.
                if (editing) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setName("");
                    }
                    qx.setText("全选");
                    sc.setText("删除");
                    text1.setText("编辑");
                    editing = false;
                    line1.setVisibility(View.GONE);
                } else {
                    text1.setText("取消");
                    editing = true;
                    line1.setVisibility(View.VISIBLE);
                }
                // Redraws all rows so fillView shows or hides each checkbox for the new editing
                // value and rebinds cleared markers.
                manager.getAdapter().notifyDataSetChanged();
            }
        });
        showView();
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the toggle state. With 取消全选 showing, every entry is unmarked;
                // with 全选 showing, every entry is marked. Any other text leaves the markers
                // unchanged.
                if (qx.getText().toString().trim().equals("取消全选")) {
                    qx.setText("全选");
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setName("");
                    }
                } else if (qx.getText().toString().trim().equals("全选")) {
                    qx.setText("取消全选");
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setName("1");
                    }
                }
                // Recounts after the bulk change. For example, marking all of 5 loaded entries
                // gives count 5, so sc reads 删除(5); unmarking all gives 0 and the plain label.
                int count = munber();
                if (count != 0) {
                    sc.setText("删除(" + count + ")");
                } else {
                    sc.setText("删除");
                }
                manager.getAdapter().notifyDataSetChanged();
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's answer picks the outcome. "1" sends the marked ids; any other
                // answer only shows a toast.
                FootPrintDialog.show(FootPrintActivity.this, null)
                        .setListener(new FootPrintDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String answer) {
                                if (answer.equals("1")) {
                                    // With nothing marked, munber_id returns "" and the handler
                                    // returns here. The markers and edit mode then stay as they
                                    // were.
                                    if (munber_id().equals("")) {
                                        ToastUtils.shortToast(FootPrintActivity.this, "请先选择");
                                        return;
                                    }
                                    initEdit();
                                } else {
                                    ToastUtils.shortToast(FootPrintActivity.this, "删除取消");
                                }

                                // initEdit has already read the ids through munber_id before its
                                // request is queued. Clearing the markers here therefore does not
                                // empty what is sent.
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setName("");
                                }
                                qx.setText("全选");
                                sc.setText("删除");
                                text1.setText("编辑");
                                editing = false;
                                line1.setVisibility(View.GONE);
                                manager.getAdapter().notifyDataSetChanged();
                            }
                        });
            }
        });
        initPV();
    }

    /**
     * Reports one page view with the device IP and the stored token, or "" when no token is
     * stored. The response is only logged and does not change the screen.
     */
    private void initPV() {
        String ip = AppVersion.getIPAddress(this);
        String token = SPUtils.get(this, "token", "").toString();
        OkHttpUtils.post().url("https://video-service.example/api/tongji/tongJiPv")
                .addParams("token", token)
                .addParams("ip", ip)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "用户pv数据统计Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "用户pv数据统计onResponse~~~~~~~~    " + response);
            }
        });
    }

    /**
     * Posts the marked ids as one comma-separated string. On code 200 it leaves edit mode and
     * reloads page 1, which rebuilds data and the list. On code -1 it clears the stored token and
     * opens LoginActivity. Any other code toasts the server's msg.
     */
    private void initEdit() {
        String token = SPUtils.get(this, "token", "").toString();
        // Read once, before the request is built, so later changes to the markers do not affect
        // this call.
        String id = munber_id();
        OkHttpUtils.post().url("https://video-service.example/api/user/zuJiEdit")
                .addParams("token", token)
                .addParams("id", id)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "取消足迹Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "取消足迹onResponse~~~~~~~~    " + response);
                CollectionBean bean = JsonUtils.parseObject(response, CollectionBean.class);
                if (bean.getCode() == 200) {
                    text1.setText("编辑");
                    editing = false;
                    line1.setVisibility(View.GONE);
                    request(1);
                } else if(bean.getCode()==-1){
                    SPUtils.put(FootPrintActivity.this, "token", "");
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot
                    // return to this screen after the token has been wiped.
                    Intent intent=new Intent(FootPrintActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ToastUtils.shortToast(FootPrintActivity.this, "账号在其他设备登录");
                }else {
                    ToastUtils.shortToast(FootPrintActivity.this, ""+bean.getMsg());
                }
            }
        });
    }

    /**
     * Attaches the ListManager to the window's content view and then loads page 1. The adapter's
     * item click listener is left empty, because fillView sets a click handler on each row.
     */
    private void showView() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        request(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Fetches one page for pageIndex with the stored token. On code 200, page 1 resets the
     * manager's paging and clears data. Every returned item then gets a fresh unmarked
     * FootDataBean keyed by its id as a string, so data covers every page loaded since the last
     * page 1.
     */
    @Override
    public void request(int pageIndex) {
        String token = SPUtils.get(this, "token", "").toString();
        OkHttpUtils.post().url("https://video-service.example/api/user/zuJiList")
                .addParams("token", token)
                .addParams("page", "" + pageIndex)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "足迹列表Exception~~~~~~~~    " + e.getMessage());
                // The refresh is released on both the error path and the response path, so the
                // loading indicator stops however the call ends.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "足迹列表onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();
                FootPrintBean bean = JsonUtils.parseObject(response, FootPrintBean.class);
                if (bean.getCode() == 200) {
                    if (pageIndex == 1) {
                        manager.resetPage();
                        data.clear();
                    }
                    datas = bean.getList().getData();
                    // Each pass adds one marker entry per item. For example, loading page 1 with
                    // 10 items and then page 2 with 10 items leaves 20 entries, all with name "".
                    for (int i = 0; i < datas.size(); i++) {
                        FootPrintBean.ListBean.DataBean dataBean = datas.get(i);
                        FootDataBean footDataBean = new FootDataBean();
                        footDataBean.setName("");
                        footDataBean.setId("" + dataBean.getId());
                        data.add(footDataBean);
                    }
                    manager.setData(datas);
                } else if(bean.getCode()==-1){
                    SPUtils.put(FootPrintActivity.this, "token", "");
                    Intent intent=new Intent(FootPrintActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ToastUtils.shortToast(FootPrintActivity.this, "账号在其他设备登录");
                }else {
                    // Any other code shows an empty page instead of an error. data is not cleared
                    // on this path.
                    datas = new ArrayList<FootPrintBean.ListBean.DataBean>();
                    manager.setData(datas);
                }
            }
        });
    }

    /**
     * The list has a single row type, so getMuteLayouts, getMuteTypes and fillMuteView return
     * empty arrays or do nothing.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_footprint_fragment;
    }

    @Override
    public void fillView(BaseViewHolder helper, final FootPrintBean.ListBean.DataBean item) {
        RoundImageView roundImageView = helper.getView(R.id.img);
        TextView create_time = helper.getView(R.id.create_time);
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        TextView play = helper.getView(R.id.play);
        Glide.with(this).load(item.getFeng_image()).into(roundImageView);
        create_time.setText("" + item.getVedio_fen());
        title.setText("" + item.getTitle());
        content.setText("" + item.getJieshao());
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play button opens the video detail screen for this item's id whether or not
                // edit mode is on.
                VideoDetailActivity.Companion.start("" + item.getId());
            }
        });
        final CheckBox checkBox = helper.getView(R.id.checkbox);
        // The old listener is removed before setChecked. Otherwise restoring a recycled row's
        // state would fire the previous binding's listener and change markers and labels.
        checkBox.setOnCheckedChangeListener(null);
        // Linear search by id. For example, item id 42 matches the entry whose id is "42"; an
        // empty name means unchecked and any other name means checked. Without a match the
        // checkbox keeps its recycled state.
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).getId().equals("" + item.getId())) {
                if (data.get(j).getName().equals("")) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        }
        if (editing) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // User toggles update the marker and then recompute the sc count label and the qx toggle
        // label, so both stay in step with data.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals("" + item.getId())) {
                            data.get(i).setName("1");
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals("" + item.getId())) {
                            data.get(helper.getLayoutPosition()).setName("");
                        }
                    }
                }
                int count = munber();
                if (munber() != 0) {
                    sc.setText("删除(" + count + ")");
                } else {
                    sc.setText("删除");
                }
                // Allmunber is also true when data is empty, and in that case qx reads 取消全选.
                if (Allmunber()) {
                    qx.setText("取消全选");
                } else {
                    qx.setText("全选");
                }
            }
        });
        // Row taps act only in edit mode. They flip the marker based on the checkbox's current
        // state and redraw the whole list, and fillView then sets the checkbox from the new
        // marker.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editing) {
                    if (checkBox.isChecked()) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getId().equals("" + item.getId())) {
                                data.get(helper.getLayoutPosition()).setName("");
                            }
                        }
                        manager.getAdapter().notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getId().equals("" + item.getId())) {
                                data.get(helper.getLayoutPosition()).setName("1");
                            }
                        }
                        manager.getAdapter().notifyDataSetChanged();
                    }
                    int count = munber();
                    if (count != 0) {
                        sc.setText("删除(" + count + ")");
                    } else {
                        sc.setText("删除");
                    }
                    if (Allmunber()) {
                        qx.setText("取消全选");
                    } else {
                        qx.setText("全选");
                    }
                }
            }
        });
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
    public void fillMuteView(BaseViewHolder helper, FootPrintBean.ListBean.DataBean dataBean) {

    }

    /**
     * Counts entries whose name is "1" across all loaded pages. Both the sc label and the delete
     * check depend on this same marker value.
     */
    private int munber() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals("1")) {
                count++;
            }
        }
        return count;
    }

    /**
     * True when the marked count equals data.size(). For example, 3 of 3 marked gives true and 2
     * of 3 gives false; an empty list gives 0 == 0 and returns true.
     */
    private boolean Allmunber() {
        int count = 0;
        boolean allSelected = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals("1")) {
                count++;
            }
        }
        if (count == data.size()) {
            allSelected = true;
        }
        return allSelected;
    }

    // Comma-separated ids of the selected items, or "" if none
    private String munber_id() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals("1")) {
                stringBuffer.append(data.get(i).getId() + ",");
            }
        }
        // Drops the trailing comma: marked ids 3 and 7 build "3,7," and return "3,7". When nothing
        // is marked the buffer stays empty and "" is returned, which the delete handler checks.
        if (!stringBuffer.toString().equals("")) {
            String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
            return ids;
        } else {
            return "";
        }
    }
}

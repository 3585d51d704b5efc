/*
 * A multi-select tag picker: a FrameLayout that holds one FlowLayout and fills it with one
 * inflated item view per Data entry. Each init method copies the given list into data, inflates an
 * item per entry, and records that item's TextView in dataViews at the same index; the view's tag
 * holds that index. Clicking an item flips the Data flag and the TextView's selected state
 * together. getSelectedData and getSelectedIds read the flags back, so they return nothing useful
 * until an init method has been called.
 */
package com.dralero.common_base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralero.common_base.R;
import com.dralero.common_base.utils.ToastUtils;
import com.dralero.common_base.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选fowlayout
 */
public class MultipleFlowLayout extends FrameLayout {
    private Context mContext;
    private FlowLayout flowLayout;
    /**
     * data and dataViews are parallel lists: index i in each belongs to the same item, because
     * both are cleared and refilled in the same loop by every init method.
     */
    private List<Data> data = new ArrayList<>();
    private  List<TextView> dataViews = new ArrayList<>();
    /**
     * Delegates with null attributes, so both constructors end in init and the inner FlowLayout is
     * always present before any items are added.
     */
    public MultipleFlowLayout(Context context) {
        this(context, null);
    }
    public MultipleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        flowLayout = new FlowLayout(mContext);
        // The inner FlowLayout fills the width and wraps its content height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowLayout.setLayoutParams(params);
        addView(flowLayout);
    }

    /**
     * Walks data in order and returns a new list holding the same Data objects whose flag is set;
     * it is empty when nothing is selected or no init method has run.
     */
    public List<Data> getSelectedData() {
        List<Data> result = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                ids.add(data.get(i).getCid());
                result.add(data.get(i));
            }
        }
        return result;
    }

    /**
     * Joins the cids of selected items with commas and no trailing comma. For example, if items
     * with cid "1" and "3" are selected, the result is "1,3"; with none selected it is "".
     */
    public String getSelectedIds() {
        List<Data> result = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                ids.add(data.get(i).getCid());
                result.add(data.get(i));
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                buffer.append(ids.get(i));
            } else {
                buffer.append(ids.get(i) + ",");
            }
        }
        return buffer.toString();
    }

    public void initFlowLayout(List<Data> datas) {
        // The old item views are removed and a layout is requested, so an empty list clears the view.
        flowLayout.removeAllViews();
        dataViews.clear();
        data.clear();
        data.addAll(datas);
        // The tag is the item's position, boxed as an Integer; the click handler casts it back to
        // index both data and dataViews.
        for (int i = 0; i < data.size(); i++) {
            final View view = View.inflate(mContext, R.layout.item_pop_tab_theme_menu, null);
            TextView content = view.findViewById(R.id.content);
            content.setText(data.get(i).getCname());
            content.setSelected(data.get(i).isSelected());
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Data item = data.get((int) v.getTag());
                    TextView textView = dataViews.get((int) v.getTag());
                    // The view is set from the old flag before the flag is flipped. Both lines
                    // read the same old value, so the view and the Data end in the same state;
                    // swapping them would leave the view showing the opposite of the flag.
                    textView.setSelected(!item.isSelected());
                    item.setSelected(!item.isSelected());
                }
            });
            dataViews.add(content);
            flowLayout.addView(view);
        }
    }
    /**
     * Same as the single-argument version, but a click that would select one more item is refused
     * while maxSelectedCount items are already selected. Clicks that deselect always go through.
     */
    public void initFlowLayout(final List<Data> datas,final int maxSelectedCount) {
        flowLayout.removeAllViewsInLayout();
        dataViews.clear();
        data.clear();
        data.addAll(datas);
        for (int i = 0; i < data.size(); i++) {
            final View view = View.inflate(mContext, R.layout.item_pop_tab_theme_menu, null);
            TextView content = view.findViewById(R.id.content);
            content.setText(data.get(i).getCname());
            content.setSelected(data.get(i).isSelected());
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Data>selectdata = getSelectedData();
                    String scid = datas.get((int)v.getTag()).getCid();
                    boolean isYes = false;
                    for (int i = 0; i < selectdata.size(); i++) {
                        if(selectdata.get(i).getCid().equals(scid)){
                            isYes = true;
                        }
                    }
                    // For example, with a max of 3 and three items selected, clicking an
                    // unselected fourth item shows a toast and changes nothing. Clicking one of
                    // the three selected items finds its cid in the selection and deselects it,
                    // leaving 2.
                    if(selectdata.size() == maxSelectedCount && !isYes){
                        ToastUtils.shortToast(mContext,"最多选"+maxSelectedCount+"个");
                        return;
                    }
                    Data item = data.get((int) v.getTag());
                    TextView textView = dataViews.get((int) v.getTag());
                    textView.setSelected(!item.isSelected());
                    item.setSelected(!item.isSelected());
                }
            });
            dataViews.add(content);
            flowLayout.addView(view);
        }
    }


    /**
     * Lets the caller supply the item layout and the id of its TextView. After each toggle, the
     * listener gets the full current selection and the comma-joined ids.
     */
    public void initCustomViewFlowLayout(List<Data> datas, int resId, int textId,OnDataSelectListener listener) {
        flowLayout.removeAllViewsInLayout();
        dataViews.clear();
        data.clear();
        data.addAll(datas);
        for (int i = 0; i < data.size(); i++) {
            final View view = View.inflate(mContext, resId, null);
            TextView content = view.findViewById(textId);
            content.setText(data.get(i).getCname());
            content.setSelected(data.get(i).isSelected());
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Data item = data.get((int) v.getTag());
                    TextView textView = dataViews.get((int) v.getTag());
                    textView.setSelected(!item.isSelected());
                    item.setSelected(!item.isSelected());
                    // This is the listener passed as a parameter, not the one stored by
                    // setListener; a null listener just skips the callback.
                    if(listener != null){
                        listener.onDataChanged(getSelectedData(),getSelectedIds());
                    }
                }
            });
            dataViews.add(content);
            flowLayout.addView(view);
        }
    }
    /**
     * Shows each item's given selection state but attaches no click handlers, so tapping does not
     * change the selection.
     */
    public void initCustomViewFlowLayoutNoListener(List<Data> datas, int resId, int textId) {
        flowLayout.removeAllViewsInLayout();
        dataViews.clear();
        data.clear();
        data.addAll(datas);
        for (int i = 0; i < data.size(); i++) {
            final View view = View.inflate(mContext, resId, null);
            TextView content = view.findViewById(textId);
            content.setText(data.get(i).getCname());
            content.setSelected(data.get(i).isSelected());
            view.setTag(i);
            dataViews.add(content);
            flowLayout.addView(view);
        }
    }

    /**
     * Stored by setListener; the click handlers in this class call only the listener passed to
     * initCustomViewFlowLayout.
     */
    public  OnDataSelectListener listener ;
    public void setListener(OnDataSelectListener listener) {
        this.listener = listener;
    }

    public FlowLayout getFlowLayout(){
        return flowLayout;
    }

    /**
     * One selectable entry: cid is what getSelectedIds joins, cname is the label shown, and
     * isSelected drives both the selection and the view's selected state.
     */
    public static class Data {
        private boolean isSelected;
        private String cid;
        private String cname;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCid() {
            // Null cid and cname are read back as "", so joining ids and setting label text never
            // see null.
            return cid == null ? "" : cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname == null ? "" : cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }

    /**
     * Builds ten unselected sample entries with cids "0" through "9"; the entry at index 2 gets a
     * longer label than the others.
     */
    public List<Data> getDebugData() {
        List<Data> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Data item = new Data();
            item.setCid("" + i);
            if(i==0){
                item.setCname("数据" + i);
            }else if(i==2){
                item.setCname("长长数据" + i);
            }else{
                item.setCname("数据" + i);
            }
            item.setSelected(false);
            list.add(item);
        }
        return list;
    }
    /**
     * Same ten sample entries as getDebugData, but every one starts selected.
     */
    public List<Data> getDebugTrueData() {
        List<Data> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Data item = new Data();
            item.setCid("" + i);
            if(i==0){
                item.setCname("数据" + i);
            }else if(i==2){
                item.setCname("长长数据" + i);
            }else{
                item.setCname("数据" + i);
            }
            item.setSelected(true);
            list.add(item);
        }
        return list;
    }

    /**
     * onDataChanged receives the selected Data list and the comma-joined ids as built by
     * getSelectedIds; reset is not called anywhere in this class.
     */
    public interface OnDataSelectListener{
        public void onDataChanged(List<Data>selectedData,String ids);
        public void  reset();
    }
}

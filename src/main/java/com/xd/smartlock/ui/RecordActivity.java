/*
 * Shows the saved share records from the database in a list. The user can delete one by tapping
 * it, or delete all of them, each after a confirmation dialog. listData is the single list handed
 * to RecordAdapter, so every load or removal edits it in place and then calls
 * notifyDataSetChanged. onCreate must build the adapter before loadDataNew, because loadDataNew
 * notifies it.
 */
package com.xd.smartlock.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xd.smartlock.R;
import com.xd.smartlock.adapter.DividerItemDecoration;
import com.xd.smartlock.adapter.RecordAdapter;
import com.xd.smartlock.base.BaseActivity;
import com.xd.smartlock.model.DBManager;
import com.xd.smartlock.model.RecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * The list is never replaced, only cleared and refilled, because the adapter holds this same
     * instance.
     */
    private List<RecordBean> listData = new ArrayList<>();
    private RecordAdapter recordAdapter;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        setUpRecyclerView();
        loadDataNew();
    }

    /**
     * 刷新记录列表
     */
    private void loadDataNew() {
        listData.clear();
        // Reads every row of the records table, so an empty table leaves the list empty.
        listData.addAll(DBManager.getDB().query(RecordBean.class));
        recordAdapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle1.setText("智能锁");
        tvTitle2.setText("历史记录");
        ivBack.setVisibility(View.VISIBLE);
    }

    private void setUpRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(listData);
        recyclerView.setAdapter(recordAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recordAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            //删除选中的数据
            if (listData != null && position < listData.size()) {
                RecordBean bean = listData.get(position);
                showDelOneDialog(bean);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void backFinish() {
        finish();
    }

    @OnClick(R.id.tv_del_all)
    public void delAllRecord() {
        //delete history record
        showDelAllDialog();
    }

    private void showDelOneDialog(RecordBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除一条记录");
        builder.setMessage("确定要删除这条记录吗?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // The row is deleted first, then the same instance is removed from the list, so no
            // reload is needed.
            DBManager.getDB().delete(bean);
            listData.remove(bean);
            recordAdapter.notifyDataSetChanged();
        });
        builder.show();
    }

    private void showDelAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除全部记录");
        builder.setMessage("确定要删除全部记录吗?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // Clears the whole table, then reloads, which empties the list and refreshes the
            // adapter.
            DBManager.getDB().deleteAll(RecordBean.class);
            loadDataNew();
        });
        builder.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter on destroy drops the RecyclerView's reference to it and to
        // listData.
        recyclerView.setAdapter(null);
    }
}

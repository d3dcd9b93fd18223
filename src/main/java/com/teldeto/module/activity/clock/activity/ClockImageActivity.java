/*
 * Shows a set of images in a swipeable pager with a "current/total" counter. The images are either
 * local photo paths that can be deleted (type 1) or server images given as models. Extras are read
 * before the layout is set, findIDs builds the pager and adapter, and initData then makes one
 * ImageView per usable entry and jumps to the starting page. Empty paths and the "add" entry get
 * no page, so pages and photoList indices can differ; photoIndex maps one to the other. Deleting
 * the last page, a tap on an image, or back after a deletion ends the screen with the remaining
 * photoList as the RESULT_OK "data" extra.
 */
package com.teldeto.module.activity.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.MSToast;
import com.teldeto.model.bean.ClockAloneDetailsOtherModel;
import com.teldeto.module.activity.clock.adapter.ClockImagerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClockImageActivity extends BaseActivity {

    private TextView tv_delete;
    private ViewPager vp_clock;
    private TextView tv_position;
    private List<ClockAloneDetailsOtherModel> imageList = new ArrayList<>();
    /**
     * One view per shown page, in pager order; its size is the total shown in the counter.
     */
    private ArrayList<ImageView> vpData = new ArrayList<>();
    private int index = 0;
    private ClockImagerViewPagerAdapter mAdapter;
    private int type = 0; //1:本地图片，可删除
    private List<String> photoList = new ArrayList<>();
    private boolean isDelete = false; //是否删除

    @Override
    protected void setContentView() {

        Bundle bundle = this.getIntent().getExtras();
        // getExtras is read without a null check, so the caller must always pass extras.
        index = bundle.getInt("index", 0);
        type = bundle.getInt("type", 0);
        // With type 1 the "data" extra is a list of path strings. Any other type expects a
        // parcelable list of image models, and photoList stays the empty initial list.
        if (type == 1) {
            photoList = bundle.getStringArrayList("data");
        } else {
            imageList = bundle.getParcelableArrayList("data");
        }
        setContentView(R.layout.activity_clock_images);
    }

    @Override
    protected void findIDs() {

        vp_clock = (ViewPager) findViewById(R.id.vp_clock);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        if (type == 1) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_position = (TextView) findViewById(R.id.tv_position);

        initViewPager();
        bindData();
    }

    private void initViewPager() {

        mAdapter = new ClockImagerViewPagerAdapter(this);
        /**给viewpager设置适配器**/
        vp_clock.setAdapter(mAdapter);
        // Keeps the counter in step with swipes: selecting position 2 of 5 pages shows "3/5".
        vp_clock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tv_position.setText((position + 1) + "/" + vpData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the pages and shows the starting one; it uses mAdapter from initViewPager, so findIDs
     * must have run before it.
     */
    @Override
    protected void initData() {

        if (type == 1) {
            for (int i = 0; i < photoList.size(); i++) {
                // Entries that are empty or equal to "add" get no page; for ["a", "add", "b"] only
                // two pages are made.
                if (!TextUtils.isEmpty(photoList.get(i)) && !photoList.get(i).equals("add")) {
                    ImageView iv = new ImageView(this);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    Glide.with(this).load(photoList.get(i)).into(iv);
                    vpData.add(iv);
                }
            }
        } else {
            for (int i = 0; i < imageList.size(); i++) {
                if (!TextUtils.isEmpty(imageList.get(i).getPicUrl())) {
                    ImageView iv = new ImageView(this);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    // Model paths go through RequestPathConfig.getImageURL before Glide loads
                    // them, while local paths are loaded as given.
                    Glide.with(this).load(RequestPathConfig.getImageURL(imageList.get(i).getPicUrl())).into(iv);
                    vpData.add(iv);
                }
            }
        }
        mAdapter.updateView(vpData);
        // Page 0 is already current after the adapter is set, so only a later page needs a jump.
        if (index > 0) {
            vp_clock.setCurrentItem(index);
        }
        // For index 0 no page change happens and onPageSelected does not run, so the counter is
        // set directly; with index 1 and 4 pages it reads "2/4".
        tv_position.setText((index + 1) + "/" + vpData.size());
    }

    @Override
    protected void setListener() {

        // Pager clicks also reach onClick but match no case there.
        vp_clock.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        mAdapter.setListener(new ClockImagerViewPagerAdapter.ImageOnClickListener() {
            @Override
            public void ImageOnClickListener() {
                // A tap on any image closes the screen; when type is not 1, photoList is still the
                // empty initial list, so an empty list is returned.
                if (photoList != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("data", (ArrayList<String>) photoList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    private void bindData() {


    }

    // Maps a page position to its photoList index, skipping the entries initData leaves out.
    private int photoIndex(int page) {
        for (int i = 0; i < photoList.size(); i++) {
            String path = photoList.get(i);
            // The decrement runs only for kept entries, because && stops early. For ["a", "", "b"]
            // and page 1, "a" lowers page to 0, "" is skipped, and "b" returns 2.
            if (!TextUtils.isEmpty(path) && !path.equals("add") && page-- == 0) {
                return i;
            }
        }
        // -1 means no entry matches the page.
        return -1;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_delete: //删除
                isDelete = true;
                // The current page is removed from vpData, and its matching path from photoList.
                vpData.remove(vp_clock.getCurrentItem());
                photoList.remove(photoIndex(vp_clock.getCurrentItem()));
                mAdapter.updateView(vpData);
                // The counter is rebuilt from the current item and the new page count, e.g. "2/3"
                // after a delete from four pages while on page 2.
                tv_position.setText((vp_clock.getCurrentItem() + 1) + "/" + vpData.size());
                MSToast.show(ClockImageActivity.this, "已删除");
                // Removing the last page closes the screen with what is left of photoList, which
                // may still hold skipped entries such as "add".
                if (vpData.size() == 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("data", (ArrayList<String>) photoList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Without a deletion no result is set, so the caller gets the default cancelled
            // result.
            if (isDelete) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("data", (ArrayList<String>) photoList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
        // false is returned for every key, back included.
        return false;
    }
}

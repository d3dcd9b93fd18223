/*
 * Shows a set of images full-screen in a swipeable pager. It works either read-only on remote
 * pictures or, in edit mode, on local paths the user can delete. setContentView reads the "index",
 * "type" and "data" extras, so findIDs can decide whether the delete button shows and initData
 * knows which list to build pages from. initData turns each usable entry into a Glide-loaded
 * ImageView, hands the list to the adapter and jumps to the starting page. In edit mode each
 * deletion keeps vpData and photoList in step, and the trimmed photoList is returned as the result
 * when the screen closes.
 */
package com.teldeto.enterprisep.module.activity.clock.activity;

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
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.model.bean.ClockAloneDetailsOtherModel;
import com.teldeto.enterprisep.module.activity.clock.adapter.ClockImagerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//大图查看图片
public class ClockImageActivity extends BaseActivity {

    /**
     * One ImageView per displayed page, in page order; its size is the total shown in the
     * "n/total" counter.
     */
    private final ArrayList<ImageView> vpData = new ArrayList<>();
    private ViewPager vp_clock;
    private ClockImagerViewPagerAdapter mAdapter;
    private TextView tv_position,tv_delete;
    /**
     * View-mode source, filled from the parcelable "data" extra whenever type is not 1.
     */
    private List<ClockAloneDetailsOtherModel> imageList=new ArrayList<>();
    /**
     * Zero-based page to open on, taken from the "index" extra.
     */
    private int index=0;
    private int type = 0; /*0 表示查看， 1表示编辑*/
    /**
     * Edit-mode source; it may hold empty strings or "add" entries that get no page, so a page
     * position and a list index can differ.
     */
    private List<String> photoList = new ArrayList<>();

    @Override
    protected void setContentView() {
        Bundle bundle = this.getIntent().getExtras();
         index = bundle.getInt("index", 0);
         // type is read here because findIDs and initData both branch on it.
         type = bundle.getInt("type", 0);
         // In edit mode "data" is a string list of paths; in any other mode it is a list of
         // parcelable models.
         if(type==1){
             photoList = bundle.getStringArrayList("data");
         }else {
             imageList = bundle.getParcelableArrayList("data");
         }
         setContentView(R.layout.activity_clock_images);

    }

    @Override
    protected void findIDs() {

        vp_clock=(ViewPager)findViewById(R.id.vp_clock);
        tv_delete=(TextView)findViewById(R.id.tv_delete);
        // The delete button is offered only in edit mode.
        if(type==1){
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_position=(TextView)findViewById(R.id.tv_position);
        // The adapter is attached here, so it already exists when initData calls updateView on it.
        initViewPager();
        bindData();
    }

    private void initViewPager(){
        mAdapter=new ClockImagerViewPagerAdapter(this);
        vp_clock.setAdapter(mAdapter);
        // Keeps the counter in sync while swiping.
        vp_clock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the first of three pages reads "1/3".
                tv_position.setText((position+1)+"/"+vpData.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void initData() {
        if(type==1){
            for (int i = 0; i < photoList.size(); i++) {
                // Empty entries and the "add" entry get no page; photoIndex must apply the same
                // filter to map pages back to list positions.
                if(!TextUtils.isEmpty(photoList.get(i))&&!photoList.get(i).equals("add")){
                    ImageView imageView = new ImageView(this);
                    // CENTER draws the image at its own size, centred in the page.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    Glide.with(this)
                            .load(photoList.get(i))
                            .into(imageView);

                    vpData.add(imageView);
                }
            }

        }else {
            for (int i = 0; i < imageList.size(); i++) {
                // Entries without a picUrl are skipped, and the rest are passed through
                // RequestPathConfig.getImageURL, while edit-mode paths load as given.
                if(!TextUtils.isEmpty(imageList.get(i).getPicUrl())){
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    Glide.with(this)
                            .load(RequestPathConfig.getImageURL(imageList.get(i).getPicUrl()))
                            .into(imageView);
                    vpData.add(imageView);
                }
            }

        }

        // The pages must reach the adapter before setCurrentItem can move to a page beyond the
        // first.
        mAdapter.updateView(vpData);
        // Page 0 is already current, so the pager is moved only for a positive index.
        if(index>0){
            vp_clock.setCurrentItem(index);
        }

        // The counter is built from index rather than the pager's item; with index 2 and five
        // pages it reads "3/5".
        tv_position.setText((index+1)+"/"+vpData.size());

    }

    @Override
    protected void setListener() {
        vp_clock.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        // Tapping an image closes the screen, returning photoList with RESULT_OK whenever it is
        // non-null.
        mAdapter.setListener(new ClockImagerViewPagerAdapter.ImageOnClickListener() {
            @Override
            public void ImageOnClickListener() {
                if(photoList!=null){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("data",(ArrayList<String>)photoList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                }
                finish();
            }
        });
    }

    private void bindData(){

    }

    // Maps a page position to its photoList index, skipping the entries initData leaves out.
    private int photoIndex(int page){
        for (int i = 0; i < photoList.size(); i++) {
            String path = photoList.get(i);
            // The decrement sits after the filter checks, so skipped entries never use up a page:
            // for ["", "a", "add", "b"] and page 1, "a" takes page 0 and "b" at index 3 is
            // returned.
            if(!TextUtils.isEmpty(path)&&!path.equals("add")&&page--==0){
                return i;
            }
        }
        // Reached only when page is beyond the number of kept entries.
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_delete:
                // Tells the back-key handler that a changed list must be returned.
                isDelete =true;
                // The current page is removed from vpData, and its matching path from photoList,
                // before updateView rebuilds the pages.
                vpData.remove(vp_clock.getCurrentItem());
                // photoIndex turns the current page into its photoList position, since skipped
                // entries make the two differ.
                photoList.remove(photoIndex(vp_clock.getCurrentItem()));
                mAdapter.updateView(vpData);
                // The counter is refreshed against the shrunken page list.
                tv_position.setText((vp_clock.getCurrentItem()+1)+"/"+vpData.size());
                MSToast.show(this,"已删除");
                // Deleting the last page returns the remaining list and closes the screen at once.
                if(vpData.size()==0){

                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("data",(ArrayList<String>)photoList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);

                    finish();
                }


                break;
        }
    }

    /**
     * Set by the first delete and never cleared while the screen is open.
     */
    private boolean isDelete = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns photoList only after a deletion; otherwise the screen closes with no result
        // set.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (isDelete){
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("data",(ArrayList<String>)photoList);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
            }

            this.finish();
        }
        return false;
    }
}

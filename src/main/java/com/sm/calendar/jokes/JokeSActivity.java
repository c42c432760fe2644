/*
 * Shows an endlessly growing list of jokes, each with like, dislike and share actions. loadData
 * fetches a batch from JokeApi.JokeFactory on a worker thread through ThreadUtils and appends it
 * on the main thread. A scroll listener asks for another batch whenever the list can no longer
 * scroll down, and isLoad keeps fetches from overlapping. Like and dislike state lives in the
 * JokeAll objects themselves and is redrawn by rebinding every row. Sharing copies a joke into an
 * overlay, renders ll_content to an image file that a ShareFileUtils target receives, and deletes
 * that file in onResume after returning. The time between onResume and onPause is reported through
 * ServiceUtils.
 */
package com.sm.calendar.jokes;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldaria.R;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.network.JokeApi;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.PhotoUtils;
import com.sm.calendar.utils.ServiceUtils;
import com.sm.calendar.utils.ShareFileUtils;
import com.sm.calendar.utils.TagUtils;
import com.sm.calendar.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class JokeSActivity extends BaseActivity implements View.OnClickListener{
    RecyclerView jokesView;
    /**
     * This same list object is handed to JokeAdapter, so appending here and notifying is what
     * makes new rows appear.
     */
    ArrayList<JokeApi.JokeAll> jokes = new ArrayList<>();
    private ImageView iv_share_close;
    private LinearLayout ll_share;
    private ImageView  bgcanvas_img;
    private LinearLayout ll_content;
    private FrameLayout fl_content;
    private TextView tv_content;
    private LinearLayout ll_share_moment;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_sina;
    private LinearLayout ll_share_qq;
    /**
     * Set once an image has been handed to a share target, so that the next onResume knows to
     * delete the temporary file and hide the share panel.
     */
    private boolean isFromShare = false;
    JokeAdapter jokeAdapter;
    /**
     * endTime and startTime bracket the visible period that onPause reports.
     */
    private long endTime;
    private long startTime;
    /**
     * Set before a fetch starts and cleared only in the main-thread callback, so no second batch
     * can start until the previous one has been appended.
     */
    AtomicBoolean isLoad = new AtomicBoolean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke);
        findViewById(R.id.joke_back).setOnClickListener(this);
        TextView tvRight1 = findViewById(R.id.tv_tools_right1);
        TextView tvRight2 = findViewById(R.id.tv_tools_right2);
        // LunarUtils.getToday() is called once for each label, with element 0 on the first label
        // and element 1 on the second.
        tvRight1.setText(LunarUtils.getToday()[0]);
        tvRight2.setText(LunarUtils.getToday()[1]);
        bgcanvas_img = findViewById(R.id.bgcanvas_img);
        // ll_content is the view that optImg renders into the shared image.
        ll_content = findViewById(com.jalbedor.lib.R.id.ll_content);
        fl_content = findViewById(R.id.fl_content);
        tv_content = findViewById(R.id.tv_content);
        iv_share_close =  findViewById(R.id.iv_share_close);
        ll_share =  findViewById(R.id.ll_share);
        ll_share_moment =  findViewById(R.id.ll_share_moment);
        ll_share_wx =  findViewById(R.id.ll_share_wx);
        ll_share_sina =  findViewById(R.id.ll_share_sina);
        ll_share_qq =  findViewById(R.id.ll_share_qq);
        ll_share_moment.setOnClickListener(this);
        ll_share_wx.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_sina.setOnClickListener(this);
        // Closing hides the panel, the overlay frame and the background image together, which are
        // the three views that the row's share button shows.
        iv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share.setVisibility(View.GONE);
                fl_content.setVisibility(View.GONE);
                bgcanvas_img.setVisibility(View.GONE);
            }
        });
        jokesView = findViewById(R.id.joke_list);
        jokeAdapter = new JokeAdapter(jokes);
        jokesView.setAdapter(jokeAdapter);
        // canScrollVertically(1) is false once the last row is reached. Each scroll-state change
        // at the bottom, including settling to idle, calls loadData, and the isLoad check drops
        // repeats.
        jokesView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
               if (!recyclerView.canScrollVertically(1)){
                   loadData();
               }
            }
        });
        loadData();
    }

    /**
     * Its callers are onCreate and the scroll listener, both on the main thread. The worker runs
     * text(), and toMain receives its result as input.
     */
    private void loadData() {
        if (isLoad.get()) return;
        isLoad.set(true);
        new ThreadUtils(new ThreadUtils.ThreadCall() {
            @Override
            public Object run(Object input) {
                return new JokeApi.JokeFactory().text();
            }
        }).toMain(new ThreadUtils.ThreadCall() {
            @Override
            public Object run(Object input) {
                // The batch is cast to a raw ArrayList and appended after the existing jokes, so
                // earlier rows keep their positions and their like state.
                JokeSActivity.this.jokes.addAll((ArrayList) input);
                JokeSActivity.this.jokesView.getAdapter().notifyDataSetChanged();
                isLoad.set(false);
                return null;
            }
        });

    }

    /**
     * Back finishes the activity. Each of the four share targets logs a tag and then calls optImg
     * with isShowInAlbums false, so the image goes to the single fixed "shareImag" path that
     * onResume later deletes.
     */
    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.joke_back: finish();break;
                           /*微信朋友圈*/
           case R.id.ll_share_moment:
               TagUtils.tryUp("btn_share_moment");
               optImg
                       (new OnShare() {
                           @Override
                           public void onShare(String path) {
                               ShareFileUtils.shareImageToWeChatFriend(JokeSActivity.this, path);
                               isFromShare = true;
                           }
                       },false);
               break;

           /*QQ*/
           case R.id.ll_share_qq:
               TagUtils.tryUp("btn_share_qq");
               optImg
                       (new OnShare() {
                           @Override
                           public void onShare(String path) {

                               ShareFileUtils.shareImageToQQ(JokeSActivity.this,path);
                               isFromShare=true;
                           }
                       },false);
               break;
           /*新浪*/
           case R.id.ll_share_sina:
               TagUtils.tryUp("btn_share_sina");
               optImg
                       (new OnShare() {
                           @Override
                           public void onShare(String path) {

                               ShareFileUtils.shareImageToWeibo(JokeSActivity.this, path);

                               isFromShare=true;
                           }
                       },false);
               break;
           /*微信*/
           case R.id.ll_share_wx:
               TagUtils.tryUp("btn_share_wx");
               optImg
                       (new OnShare() {
                           @Override
                           public void onShare(String path) {

                               ShareFileUtils.shareImageToWeChat(JokeSActivity.this,path);
                               isFromShare=true;
                           }
                       },false);
               break;

           default:break;
       }
    }
    /**
     * Receives the path of the image file that optImg has just written.
     */
    private interface OnShare{
        public void onShare(String path);
    }
    /**
     * With isShowInAlbums true the file name is the current millisecond time under savefileName,
     * otherwise it is the fixed "shareImag" name under savefileNameShortTime. Any exception is
     * printed and onShare is then never called.
     */
    public void optImg(OnShare onShare, boolean isShowInAlbums){
        try {
            String path ;
            if(isShowInAlbums){ //可以在相册显示
                path=PhotoUtils.getSharePath(PhotoUtils.savefileName,System.currentTimeMillis()+"");
            } else {
                path=PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime,"shareImag");
            }

            // Any earlier image at the same path is removed before the view is saved again.
            if(new File(path).exists()){ //存在删除
                new File(path).delete();
            }
            //保存View为一张图片
            PhotoUtils.saveView(this,ll_content,path,isShowInAlbums);
            // Only the overlay frame and background are hidden here, while ll_share stays visible
            // until onResume runs after a share.
            fl_content.setVisibility(View.GONE);
            bgcanvas_img.setVisibility(View.GONE);
            onShare.onShare(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The path is rebuilt with the same arguments optImg uses when isShowInAlbums is false, so it
     * names the file that was just shared.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(isFromShare){
            isFromShare=false;
            //分享返回后删除临时图片
            String path=PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime,"shareImag");
            if(new File(path).exists()){ //存在删除
                new File(path).delete();
            }
            ll_share.setVisibility(View.GONE);
        }

        // startTime is reset on every resume, so each report covers one visible stretch.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = System.currentTimeMillis();
        // The reported value is the visible time in milliseconds: resumed at 1000 and paused at
        // 6000 gives 5000, tagged "star".
        ServiceUtils.reportTime(endTime-startTime,"star");
    }

    private class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder() {
            super(View.inflate(CalendarApplication.getAppContext(), R.layout.item_joke,null));
        }

        /**
         * The like icon and colour follow isLike. The dislike text is a fixed "11" when isUnlike
         * is set and "10" otherwise, rather than a value read from the joke. Click listeners
         * capture jokes and pos, and each bind replaces them with the current ones.
         */
        public void setJoke( List<JokeApi.JokeAll> jokes, int pos) {
            ((TextView)itemView.findViewById(R.id.item_joke)).setText(Html.fromHtml(jokes.get(pos).getContent()));
            ImageView iconLike = itemView.findViewById(R.id.iv_like);
            ImageView iconUnlike = itemView.findViewById(R.id.iv_unlike);
            TextView textLike = itemView.findViewById(R.id.tv_like);
            TextView textUnlike = itemView.findViewById(R.id.tv_unlike);
            if (jokes.get(pos).isLike()){
                Glide.with(JokeSActivity.this).load(R.drawable.icon_joke_like_select_).into(iconLike);
                textLike.setTextColor(ContextCompat.getColor(JokeSActivity.this, R.color.color_theme));
            }else {
                Glide.with(JokeSActivity.this).load(R.drawable.icon_opt_like).into(iconLike);
                textLike.setTextColor(ContextCompat.getColor(JokeSActivity.this, R.color.color_text_gray));
            }
            if (jokes.get(pos).isUnlike()) {
                textUnlike.setText("11");
                Glide.with(JokeSActivity.this).load(R.drawable.icon_joke_unlike_select).into(iconUnlike);
            }else {
                textUnlike.setText("10");
                Glide.with(JokeSActivity.this).load(R.drawable.icon_joke_unlike_normal).into(iconUnlike);
            }
            LinearLayout ll_like = itemView.findViewById(R.id.ll_joke_like);
            LinearLayout ll_unlike = itemView.findViewById(R.id.ll_joke_unlike);
            LinearLayout ll_joke_share = itemView.findViewById(R.id.ll_joke_share);
            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A reaction is recorded only when neither like nor dislike is set yet, so the
                    // first choice is final and later taps only log the tag.
                    if (!jokes.get(pos).isUnlike() && !jokes.get(pos).isLike()) {
                        jokes.get(pos).setLike(true);
                        // The whole data set is rebound, which redraws this row's icon and colour
                        // from the updated flag.
                        jokeAdapter.notifyDataSetChanged();
                    }

                    TagUtils.tryUp("btn_joke_like");

                }
            });
            ll_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!jokes.get(pos).isLike() && !jokes.get(pos).isUnlike()) {
                        jokes.get(pos).setUnlike(true);
                        // The count is stored as 11 to match the "11" text, although setJoke
                        // chooses its text from isUnlike alone.
                        jokes.get(pos).setUnlikeCount(11);
                        jokeAdapter.notifyDataSetChanged();
                    }
                    TagUtils.tryUp("btn_joke_dislike");
                }
            });
            ll_joke_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the share overlay for this joke, its content rendered as HTML like the row.
                    fl_content.setVisibility(View.VISIBLE);
                    ll_share.setVisibility(View.VISIBLE);
                    bgcanvas_img.setVisibility(View.VISIBLE);
                    // The overlay text is the same HTML-rendered content as the row, and it is
                    // what ll_content shows when optImg captures it.
                    tv_content.setText(Html.fromHtml(jokes.get(pos).getContent()));
                    TagUtils.tryUp("btn_joke_share");
                }
            });
        }
        public void setIndex(String  index) {
            ((TextView)itemView.findViewById(R.id.item_joke_index)).setText(index);
        }
    }



    /**
     * Reads straight from the activity's jokes list, so the item count grows as loadData appends
     * batches.
     */
    private class JokeAdapter extends RecyclerView.Adapter<BaseViewHolder>{

        List<JokeApi.JokeAll> mJokes;
        public JokeAdapter(List<JokeApi.JokeAll> jokes) {
            mJokes = jokes;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            baseViewHolder.setJoke(mJokes,position);
            // The label is one-based, so position 0 shows "1".
            baseViewHolder.setIndex((position+1)+"");
        }

        @Override
        public int getItemCount() {
            return mJokes.size();
        }
    }
}

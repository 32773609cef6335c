/*
 * Builds explicit send intents that open the Weibo or WeChat share screens directly instead of
 * going through the system chooser. The instance method sends one fixed image and fixed text to a
 * target chosen by index from a static list of package/class pairs, which add fills on first use.
 * The static helpers share one image to a WeChat friend or several images to WeChat Moments.
 * Before starting an activity they check that WeChat is installed and that the files exist, and
 * they report problems with toasts.
 */
package com.velnevia.miaolegebi.wxapi;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建分享到微博、微信好友、微信朋友圈的意图
 */
public class ShareNeedIntent {
    final String sinapackage ="com.sina.weibo";
    final String sinaclassname ="com.sina.weibo.EditActivity";
    final String weixinpackage ="com.tencent.mm";
    final String weixinclassname ="com.tencent.mm.ui.tools.ShareImgUI";
    final String pengyouquanclassname = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    /**
     * Shared by all instances; index 0 is Weibo, 1 a WeChat friend and 2 WeChat Moments, in the
     * order add appends them.
     */
    public static List<Intentneed> intentneed = new ArrayList<Intentneed>();
    Intentneed in;



    /**
     * Returns true once startActivity returns; only ActivityNotFoundException yields false, while
     * an intentnumber outside 0..2 throws IndexOutOfBoundsException to the caller.
     */
    public boolean ShareNeedIntent(Context context,int intentnumber){
        boolean sharesuccess = false;
        // Fills the target list only while it is empty, so add runs once per process and the
        // indices stay stable.
        if(intentneed.size()<1)
            add();
        File file = new File("sdcard/pic.jpg");
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "文本");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // Needed to start an activity from a context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            try {
                // A missing package only prints a stack trace here; the launch below still runs
                // and can then fail with ActivityNotFoundException.
                context.createPackageContext(intentneed.get(intentnumber).getpackagename(), Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ComponentName comp = new ComponentName(intentneed.get(intentnumber).getpackagename(),intentneed.get(intentnumber).getclassname());
            intent.setComponent(comp);
            context.startActivity(intent);
            sharesuccess = true;
        } catch (ActivityNotFoundException e) {
            // 目标应用不存在时返回false
        }
        return sharesuccess;
    }
    /**
     * Each call appends three more entries, so calling it directly on a filled list repeats the
     * targets after index 2.
     */
    public void add(){
        in = new Intentneed();
        in.setpackagename(sinapackage);
        in.setclassname(sinaclassname);
        intentneed.add(in);
        in=new Intentneed();
        in.setpackagename(weixinpackage);
        in.setclassname(weixinclassname);
        intentneed.add(in);
        in=new Intentneed();
        in.setpackagename(weixinpackage);
        in.setclassname(pengyouquanclassname);
        intentneed.add(in);
    }
    class Intentneed
    {
        public String packagename;
        public String classname;
        public void setpackagename(String n){
            packagename = n;
        }
        public String getpackagename(){
            return packagename;
        }
        public void setclassname(String n){
            classname = n;
        }
        public String getclassname(){
            return classname;
        }
    }

    /**
     * 发送图片到微信好友
     * @param ImagePath 图片路径
     */
    public static void sharePicToFriendNoSDK(Context context,String ImagePath) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return ;
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        File f = new File(ImagePath);
        // The intent is sent only when the path exists; otherwise a toast reports the missing
        // file.
        if (f.exists()) {
            Uri u = Uri.fromFile(new File(ImagePath));
            intent.putExtra(Intent.EXTRA_STREAM, u);
            context.startActivity(intent);
        }else{
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支持一次分享多张图片到微信朋友圈
     * @param Kdescription 微信朋友圈文案描述
     * @param pathList 分享图片地址
     */
    public static void share9PicsToWXCircle(Context context,String Kdescription,List<String> pathList) {
        if(!isInstallWeChart(context)){
            Toast.makeText(context,"您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageList=new ArrayList<Uri >();
        // Missing paths are skipped without notice: with three paths and one absent, two URIs are
        // sent.
        for ( String picPath:pathList){
            File f=new File(picPath);
            if(f.exists()){
                imageList.add(Uri.fromFile(f));
            }
        }
        // Nothing is started when none of the paths exists.
        if(imageList.size()==0){
            Toast.makeText(context,"图片不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageList);
        // The caption for the Moments post travels as a plain string extra under this key.
        intent.putExtra("Kdescription",Kdescription);
        context.startActivity(intent);
    }

    public static boolean isInstallWeChart (Context context){

        PackageInfo packageInfo = null;
        try {
            // Throws NameNotFoundException when WeChat is absent; any exception is caught and
            // treated as not installed.
            packageInfo=context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            packageInfo=null;
            e.printStackTrace();
        }
        if(packageInfo==null){
            return false;
        }else{
            return true;
        }
    }


}

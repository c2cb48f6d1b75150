package com.ph.tomarket;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class MarketUtils {
    private static final String schemaUrl = "market://details?id="; //所有应用市场通用schema协议
    public static String PACKAGE_NAME_BASE = "com.garvira.ecdict";//主包名

    private static MarketUtils tools;

    /**
     * Lazily creates one shared instance on first call; the class keeps no per-instance state, so
     * the instance only gives access to the instance methods.
     */
    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }


    /**
     * 启动应用市场安装本应用
     *
     * @param context
     */
    public void startMarket(Context context) {
        // Uses the running app's own package as the target, so the store opens this app's page;
        // the boolean result is discarded.
        startMarket(context, context.getPackageName());
    }

    /**
     * 获取厂商品牌名称
     *
     * @return
     */
    public String getDeviceBrandName() {
        // The brand is lower-cased first, so e.g. "HUAWEI" gives "huawei"; an empty brand becomes
        // "unknown".
        String brand = getDeviceBrand().toLowerCase();
        if (TextUtils.isEmpty(brand)) {
            brand = "unknown";
        }
        return brand;
    }

    /**
     * 启动应用市场安装指定应用
     *
     * @param context
     * @param targetPkg 指定包名
     * @return 是否启动成功
     */
    public boolean startMarket(Context context, String targetPkg) {
        try {
            // Upper-casing lets the brand match the BRAND constants regardless of case, e.g.
            // "Redmi" becomes "REDMI" and maps to the Xiaomi store.
            String oem_board = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(oem_board)) {
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return false;
            }
            String marketPkg = getBrandName(oem_board);
            // getBrandName returns "" for any brand it doesn't map, such as HTC or ZUK, which
            // sends control into the installed-store checks below.
            if (marketPkg == null || "".equals(marketPkg)) {
                //未识别厂商时，依次尝试百度手机助手、腾讯应用宝
                if (isCheckBaiduOrYYB(context, "com.baidu.appsearch")) {
                    marketPkg = "com.baidu.appsearch";
                    return startMarket(context, targetPkg, marketPkg);
                } else if (isCheckBaiduOrYYB(context, "com.tencent.android.qqdownloader")) {
                    marketPkg = "com.tencent.android.qqdownloader";
                    return startMarket(context, targetPkg, marketPkg);
                } else {
                    // No known market: no package is set, so any app that opens market links can.
                    return startMarket(context, targetPkg, null);
                }
            } else {
                return startMarket(context, targetPkg, marketPkg);
            }
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * Returns true once openMarket returns; openMarket handles a missing store and other errors
     * itself, so false comes only when its retry with the alternate store also throws
     * ActivityNotFoundException, which escapes that catch block.
     */
    public boolean startMarket(Context context, String targetPkg, String marketPkg) {
        try {
            openMarket(context, targetPkg, marketPkg);
            return true;
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + "-1");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
        return false;
    }

    private void openMarket(Context context, String targetPkg, String marketPkg) {
        try {
            //oppo需要跳转到详情页
            Uri uri = Uri.parse(schemaUrl + targetPkg);
            if (marketPkg != null) {
                if (marketPkg.equals("com.oppo.market")) {
                    uri = Uri.parse(schemaUrl + targetPkg + "&caller=" + targetPkg);
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A null marketPkg clears the package restriction; a non-null one makes startActivity
            // throw ActivityNotFoundException when that store isn't installed.
            intent.setPackage(marketPkg);
            // NEW_TASK lets the activity start from a non-Activity Context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!" + "-2 ");
            // Rebuilds the same URI and retries with com.heytap.market as the store package,
            // whatever marketPkg was; any exception thrown here propagates to the caller.
            Uri uri = Uri.parse(schemaUrl + targetPkg);
            if (marketPkg != null) {
                if (marketPkg.equals("com.oppo.market")) {
                    uri = Uri.parse(schemaUrl + targetPkg + "&caller=" + targetPkg);
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.heytap.market");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Other exceptions are only logged, so the three-argument startMarket still returns
            // true.
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * Reports whether the given store package is installed; used to choose between the Baidu and
     * Tencent stores when the brand is unrecognized.
     */
    private boolean isCheckBaiduOrYYB(Context context, String app) {
        boolean isInstall = false;
        isInstall = isInstalled(app, context);

        return isInstall;
    }


    private boolean isInstalled(String pkgName, Context mContext) {
        // An empty name returns false before the PackageManager is queried.
        if ("".equals(pkgName) || !(pkgName.length() > 0)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, which
            // maps to false; flags 0 asks for no extra details.
            packageInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return packageInfo != null;
    }


    /**
     * Maps an upper-cased brand to a store package by exact match; several brands share a store,
     * e.g. HONOR to Huawei's, ONEPLUS to OPPO's, SONY and GOOGLE to com.android.vending, and any
     * other brand gives "".
     */
    private String getBrandName(String oem_board) {

        if (BRAND.HUAWEI_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME; // 华为
        } else if (BRAND.OPPO_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME; // oppo
        } else if (BRAND.VIVO_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;// vivo
        } else if (BRAND.XIAOMI_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME; // 小米
        } else if (BRAND.REDMI_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME; // redmi
        } else if (BRAND.LENOVO_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME; // 联想
        } else if (BRAND.QH360_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.QH360_PACKAGE_NAME; // 360
        } else if (BRAND.MEIZU_BRAND.equals(oem_board)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME; // 魅族
        } else if (BRAND.HONOR_BRAND.equals(oem_board)) { //荣耀
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.XIAOLAJIAO_BRAND.equals(oem_board)) { // 小辣椒
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (BRAND.ZTE_BRAND.equals(oem_board)) { // 中兴
            return PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(oem_board)) { // 努比亚
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(oem_board)) { // 1+
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.SAMSUNG_BRAND.equals(oem_board)) { // 三星
            return PACKAGE_NAME.SAMSUNG_PACKAGE_NAME;
        } else if (BRAND.MEITU_BRAND.equals(oem_board)) { // 美图
            return PACKAGE_NAME.MEITU_PACKAGE_NAME;
        } else if (BRAND.SONY_BRAND.equals(oem_board)) { // sony
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else if (BRAND.GOOGLE_BRAND.equals(oem_board)) { // google
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else {
            return ""; // 未知
        }
    }

    /**
     * 获取厂商品牌名称
     *
     * @return
     */
    private String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Standalone static launch that skips brand detection: an empty appPkg returns without doing
     * anything, an empty marketPkg leaves the store unrestricted, and any exception is printed
     * rather than thrown, so callers get no result.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }


    /**
     * 国内应用市场包名
     */
    public static class PACKAGE_NAME {
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
    }

    /**
     * Brand strings in upper case, compared with the upper-cased Build.BRAND in getBrandName;
     * HTC_BRAND and ZUK_BRAND are not checked there.
     */
    public static class BRAND {
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String VIVO_BRAND = "VIVO";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String QH360_BRAND = "360";
        public static final String REDMI_BRAND = "REDMI";
        public static final String HONOR_BRAND = "HONOR";
        public static final String ZTE_BRAND = "ZTE";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String HTC_BRAND = "HTC";
        public static final String SAMSUNG_BRAND = "SAMSUNG";
        public static final String ZUK_BRAND = "ZUK";
        public static final String MEITU_BRAND = "MEITU";
        public static final String SONY_BRAND = "SONY";
        public static final String GOOGLE_BRAND = "GOOGLE";
    }

}

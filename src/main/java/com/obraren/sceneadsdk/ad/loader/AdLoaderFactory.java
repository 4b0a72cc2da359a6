/*
 * Finds per-network code by naming convention and reflection: the lower-cased source type plus
 * core names a package that holds a generator class and a source class. createLoader builds the
 * generator name, instantiates it through its no-argument constructor and delegates loader
 * creation to it; getAdSource does the same for the AdSource class. Any reflection failure is
 * printed and turned into a null result, so callers must handle null for a missing or mismatched
 * network.
 */
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdEventListener;
import com.obraren.sceneadsdk.log.AdLogger;

/**
 * @Description: 广告加载类生成器
 * 使用 SDK 广告请实现广告生成器 {@link LoaderFactory} 接口，类名为
 * com.obraren.sceneadsdk.[小写广告源名称]core.[广告源名称]AdLoaderGenerator
 */
public class AdLoaderFactory {
    public static final String TAG = "a";

    /**
     * 从广告平台类型获取广告加载类，通过反射获取
     * @return 广告加载类
     */
    static BaseAdLoader createLoader(
            Activity sceneAdPlace,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem sceneAdConfigItem,
            AdEventListener adEventListener,
            AdContainerProvider container,
            String adPlaceId) {

        // A null adSource gives an empty source string, so the reflected name has no source
        // segment.
        String source = adSource != null ? adSource.getSourceType() : "";
        // Example: "HongYi" gives com.obraren.sceneadsdk.hongyicore.HongYiAdLoaderGenerator.
        String reflectClass = buildGeneratorClass(source);
        // The tag ties both debug lines to the ad placement id.
        final String tag = "xmscenesdk_" + adPlaceId;
        AdLogger.debug(tag, "start reflect class : " + reflectClass);
        LoaderFactory generator = instantiateGenerator(reflectClass);
        if(generator != null) {
            AdLogger.debug(tag, "reflect class : " + reflectClass + ", success : " + generator.getClass().getSimpleName());
            // All arguments pass straight through; this factory only picks the generator.
            return generator.createLoader(sceneAdPlace, adSource, sceneAdConfigItem, adEventListener, container, adPlaceId);
        } else {
            return null;
        }
    }

    private static String buildGeneratorClass(String source) {
        // Only the package part is lower-cased; the class name keeps the source's own case, so the
        // source type must match the class name's capitalisation exactly.
        return buildPackagePrefix(source) + "." + source + "AdLoaderGenerator";
    }

    /**
     * source must not be null because toLowerCase is called on it; createLoader guarantees this,
     * while getAdSource passes its argument unchecked.
     */
    private static String buildPackagePrefix(String source) {
        // Example: "OneWay" gives the package com.obraren.sceneadsdk.onewaycore.
        return "com.obraren.sceneadsdk." + source.toLowerCase() + "core";
    }

    /**
     * Class.forName, newInstance and the cast can each throw; a missing class, a class without an
     * accessible no-argument constructor, or one that does not implement LoaderFactory all end
     * here as null.
     */
    private static LoaderFactory instantiateGenerator(String reflectClass) {
        try {
            Class<?> cls = Class.forName(reflectClass);
            return (LoaderFactory) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new instance on every call, or null when the class cannot be found or
     * instantiated.
     */
    public static AdSource getAdSource(String source) {
        String reflectClass = buildSourceClass(source);
        return instantiateSource(reflectClass);
    }

    private static String buildSourceClass(String source) {
        // Example: "OneWay" gives com.obraren.sceneadsdk.onewaycore.OneWaySource.
        return buildPackagePrefix(source) + "." + source + "Source";
    }

    private static AdSource instantiateSource(final String reflectClass) {
        AdLogger.debug(null, "reflectAdSource : " + reflectClass);
        try {
            Class<?> cls = Class.forName(reflectClass);
            return (AdSource) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

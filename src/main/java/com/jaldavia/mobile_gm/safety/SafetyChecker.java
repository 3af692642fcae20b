/*
 * Detects signs of runtime method-hooking frameworks in the current process or on the device. The
 * public isHookDetected joins five private probes with a short-circuit OR: a class lookup, a scan
 * of installed packages, two stack-trace checks and a scan of the process memory map. Each probe
 * catches any Throwable and returns false, so a probe that fails counts as no detection and does
 * not abort the check. No state is shared between probes apart from the constant package list.
 */
package com.jaldavia.mobile_gm.safety;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalvenix.core.util.ArrayUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SafetyChecker {

    /**
     * Package names compared against every installed application; order does not matter.
     */
    private static final String[] suspiciousPackages = new String[]{"de.robv.android.xposed.installer", "io.va.exposed", "me.weishu.exp", "cn.mm.gk", "com.zhangkongapp.joke.bamenshenqi", "catch_.me.if_.you_.can_", "catch_.me1.if_.you_.can_", "com.saurik.substrate", "com.morgoo.droidplugin"};
    private static boolean hasXposedStackTrace() {
        try {
            // Throwing and catching locally captures the current call stack, so any hooking frames
            // that led into this code show up in it.
            throw new Exception("xxx");
        } catch (Exception e) {
            try {
                for (StackTraceElement element : e.getStackTrace()) {
                    if (element == null) continue;
                    // Either test alone is enough: the class name, or the method name
                    // "handleHookedMethod" on any class.
                    if (("de.robv.android.xposed.XposedBridge".equals(element.getClassName())
                            || "handleHookedMethod".equals(element.getMethodName()))) {
                        return true;
                    }
                }
                return false;
            } catch (Throwable e2) {
                return false;
            }
        }
    }

    private static boolean hasHookPackageInstalled(Context context) {
        try {
            List<ApplicationInfo> appInfos = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo app : appInfos) {
                // Returns on the first installed package found in the list; an empty list of
                // installed apps yields false.
                if (ArrayUtils.contains(suspiciousPackages, app.packageName)) return true;
            }
            return false;
        } catch (Throwable re) {
            return false;
        }
    }

    // Scans the process memory map for a loaded .so/.jar whose path contains libName
    private static boolean isLibraryLoaded(String libName) {
        try {
            Set<String> librarySet = new HashSet<>();
            // Each line of /proc/<pid>/maps describes one mapping, with the file path as its last
            // space-separated field.
            BufferedReader br = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/maps"));
            String line;
            while ((line = br.readLine()) != null) {
                // Only mapped .so or .jar files are kept; the set removes duplicates, since one
                // file is often mapped several times.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // For a line ending in " /system/framework/XposedBridge.jar", this keeps
                    // "/system/framework/XposedBridge.jar".
                    librarySet.add(line.substring(line.lastIndexOf(" ") + 1));
                }
            }
            br.close();
            for (String library : librarySet) {
                // Substring match, so a libName of "XposedBridge.jar" matches any path containing
                // it.
                if (library.contains(libName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    private static boolean hasXposedHelpersClass() {
        try {
            // Loads the class through the system class loader and creates an instance; a missing
            // class or failed instantiation is caught below and gives false.
            if (ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers").newInstance() != null) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }




    private static boolean hasHookStackTrace() {
        try {
            throw new Exception("findhook");
        } catch (Exception e) {
            try {
                // Counts ZygoteInit frames seen so far in the stack.
                int c = 0;
                for (StackTraceElement element : e.getStackTrace()) {
                    // ++c runs only when the class name matches, because of &&; one ZygoteInit
                    // frame leaves c at 1, and a second one makes c 2, logs and returns true.
                    if (element.getClassName().equals("com.android.internal.os.ZygoteInit") && ++c == 2) {
                        Log.wtf("HookDetection", "Substrate is active on the device.");
                        return true;
                    }
                    if (element.getClassName().equals("com.saurik.substrate.MS$2")
                            && element.getMethodName().equals("invoked")) {
                        return true;
                    }
                    if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                            && element.getMethodName().equals("main")) {
                        return true;
                    }
                    if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                            && element.getMethodName().equals("handleHookedMethod")) {
                        return true;
                    }
                }
            } catch (Throwable e2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Probes stop at the first positive result, so isLibraryLoaded runs only when all four before
     * it return false.
     */
    public static boolean isHookDetected(Context context) {
        if (hasXposedHelpersClass()
                || hasHookPackageInstalled(context)
                || hasXposedStackTrace()
                || hasHookStackTrace()
                || isLibraryLoaded("XposedBridge.jar")) {
            return true;
        }
        return false;
    }
}

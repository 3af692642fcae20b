#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, puts their classes on the class path, fixes their res/ for
Debian's aapt1, and runs aapt over the app's and the AARs' resources: R classes for every package
the code imports, and the resources apk that Robolectric loads.  Usage: resources.py TARGET_DIR"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars, work = os.path.join(target, "aars"), os.path.join(target, "aar")
classes, gen = os.path.join(target, "classes"), os.path.join(target, "generated-sources", "r")

# R packages the app's code imports besides the manifest's own
APP_PACKAGES = ["com.jaldavia.home", "com.jaldavia.room", "com.jaldavia.user", "com.jaldavia.gift",
                "com.jaldavia.prize", "com.jaldavia.music", "com.jaldavia.clcc", "com.jaldavia.service.impl",
                "com.pelridor.xchat_framework", "com.netease.nim.uikit", "com.qualerix.library_ui"]


def order():
    """AAR artifact ids in the pom's order, which is their resource priority."""
    pom = open(os.path.join(root, "pom.xml"), encoding="utf-8").read()
    return [(a, a + "-" + v + ".aar") for a, v, t in
            re.findall(r"<artifactId>([^<]+)</artifactId>\s*<version>([^<]+)</version>\s*<type>(\w+)</type>", pom) if t == "aar"]


def fix_res(src, dst):
    for d, _, files in os.walk(src):
        for f in files:
            s, t = os.path.join(d, f), os.path.join(dst, os.path.relpath(os.path.join(d, f), src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            x = open(s, encoding="utf-8").read()
            x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
            x = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", x)
            x = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", x)
            x = re.sub(r'"@id/', '"@+id/', x)
            open(t, "w", encoding="utf-8").write(x)


def main():
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    files = set(os.listdir(aars))
    res_dirs, packages = [], list(APP_PACKAGES)
    for artifact, aar in order():
        if aar not in files:
            continue
        out = os.path.join(work, artifact)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        uses_r = False
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class"):
                        data = z.read(name)
                        uses_r = uses_r or (package.replace(".", "/") + "/R$").encode() in data
                z.extractall(classes, [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res, os.path.join(work, "res", artifact))
            res_dirs.append(os.path.join(work, "res", artifact))
            if uses_r and package not in packages:
                packages.append(package)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen,
            "--extra-packages", ":".join(packages), "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Build step (run by Maven at initialize): unpacks the library AARs and runs Debian's aapt.

- target/aar-jars/*.jar: each AAR's classes, for the class paths.
- target/aar-res/<aar>/res: each AAR's resources, rewritten where aapt v1 (API 29) refuses newer forms.
- target/generated-sources/r: R.java for kr.co.lanrofen and every library package.
- target/lanrofen.ap_: the packaged resources, which Robolectric reads through test_config.properties.
Usage: aapt.py BASE_DIR TARGET_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
jars, resroot = os.path.join(target, "aar-jars"), os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
for d in (jars, resroot, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

MAX_API = 29
macros = {}


def keep_dir(name):
    m = re.search(r"-v(\d+)", name)
    return not (m and int(m.group(1)) > MAX_API)


def rewrite(path, text):
    folder = os.path.basename(os.path.dirname(path))
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    if folder.startswith("values"):
        text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"@macro/([\w.]+)", lambda m: resolve(m.group(1)), text)
    return text


def resolve(name):
    value = macros[name]
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value


packages = []
aars = sorted(f for f in os.listdir(os.path.join(target, "aars")) if f.endswith(".aar"))
entries = {}
for aar in aars:
    with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
        entries[aar] = {n: z.read(n) for n in z.namelist() if not n.endswith("/")}
    for n, data in entries[aar].items():
        if n.startswith("res/values") and n.endswith(".xml"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', data.decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()

res_dirs = []
for aar in aars:
    stem = aar[:-4]
    files = entries[aar]
    if "classes.jar" in files:
        with open(os.path.join(jars, stem + ".jar"), "wb") as f:
            f.write(files["classes.jar"])
    for n, data in files.items():
        if n.startswith("libs/") and n.endswith(".jar"):
            with open(os.path.join(jars, stem + "-" + os.path.basename(n)), "wb") as f:
                f.write(data)
    package = re.search(r'package="([^"]+)"', files["AndroidManifest.xml"].decode("utf-8")).group(1)
    res = [n for n in files if n.startswith("res/") and keep_dir(n.split("/")[1])]
    if not res:
        continue
    packages.append(package)
    out = os.path.join(resroot, stem)
    for n in res:
        path = os.path.join(out, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        data = files[n]
        if n.endswith(".xml"):
            data = rewrite(path, data.decode("utf-8")).encode("utf-8")
        with open(path, "wb") as f:
            f.write(data)
    res_dirs.append(os.path.join(out, "res"))

apk = os.path.join(target, "lanrofen.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-I", framework, "-J", gen, "-F", apk,
       "--auto-add-overlay", "--non-constant-id", "--extra-packages", ":".join(sorted(set(packages))),
       "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
if subprocess.run(cmd).returncode:
    sys.exit("aapt failed")

# androidx.core reads ColorStateListItem_android_lStar, whose attribute API 29 lacks: it reads app:lStar there.
for folder, _, names in os.walk(gen):
    for name in names:
        path = os.path.join(folder, name)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static int ColorStateListItem_lStar = (\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static int ColorStateListItem_android_lStar = %s;" % m.group(1))
            open(path, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=kr.co.lanrofen\n"
            % (apk, manifest))

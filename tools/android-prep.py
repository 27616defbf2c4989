#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Links the sources into target/sources (src/main/java and stubs/).
2. Unpacks the classes of each AAR that Maven copied: main AARs into target/classes, test-only AARs into
   target/test-classes (Kotlin module files kept, so kotlinc sees top-level functions).
3. Links src/main/res with every library's res through Debian's aapt into target/resources.ap_ (the apk that
   Robolectric reads), with the app's R and one R per library package holding that library's symbols.
4. Compiles the R classes into target/classes and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("android-prep: %s failed\n%s%s" % (cmd[0], r.stdout, r.stderr))


def link_sources():
    out = os.path.join(TARGET, "sources")
    shutil.rmtree(out, ignore_errors=True)
    # the app's sources, then the stand-ins for outside SDKs and devices (stubs/)
    for src in (os.path.join(BASE, "src/main/java"), os.path.join(BASE, "stubs")):
        for root, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), src)
                os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
                os.symlink(os.path.join(root, f), os.path.join(out, rel))


def patch_res(res):
    """Debian's aapt (v1) rejects a few forms that newer library resources use."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = orig = open(p, encoding="utf-8").read()
            if "/values" in root:
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r"<attr \1", text)
                # android:lStar (API 31) is not in the API 29 framework; R aliases it to the library's own lStar.
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            else:
                text = text.replace('="@id/', '="@+id/')
            if text != orig:
                open(p, "w", encoding="utf-8").write(text)


def unpack_aars():
    libs = []
    for kind, classes in (("main", "classes"), ("all", "test-classes")):
        folder = os.path.join(TARGET, "aar", kind)
        if not os.path.isdir(folder):
            continue
        for name in sorted(os.listdir(folder)):
            if kind == "all" and os.path.exists(os.path.join(TARGET, "aar", "main", name)):
                continue
            out = os.path.join(TARGET, "aar", "unpacked", name[:-4])
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                                continue
                            z.extract(member, os.path.join(TARGET, classes))
            if kind == "main":
                package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
                res = os.path.join(out, "res")
                if os.path.isdir(res):
                    patch_res(res)
                libs.append((package, res if os.path.isdir(res) else None, os.path.join(out, "R.txt")))
    return libs


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names, gen):
    by_type, alias = {}, {}
    for key in sorted(names):
        if key not in symbols and "_android_" in key[1]:
            alias[key] = (key[0], key[1].replace("_android_", "_"))
        if key in symbols or alias.get(key) in symbols:
            by_type.setdefault(key[0], []).append(key[1])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in by_type[rtype]:
            jtype, value = symbols[alias.get((rtype, name), (rtype, name))]
            value = value.replace("{", "new int[] {") if jtype == "int[]" else value
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, package.replace(".", "/"))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    link_sources()
    libs = unpack_aars()
    gen = os.path.join(TARGET, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-M", MANIFEST, "-I", FRAMEWORK, "--auto-add-overlay",
           "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", TARGET, "-J", gen,
           "-S", os.path.join(BASE, "src/main/res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    final = read_symbols(os.path.join(TARGET, "R.txt"))
    done = {APP_PACKAGE}
    for package, _, rtxt in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_r(package, final, read_symbols(rtxt).keys(), gen)
    sources = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs]
    run(["javac", "-nowarn", "-d", os.path.join(TARGET, "classes")] + sources)
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (MANIFEST, os.path.join(TARGET, "resources.ap_"), APP_PACKAGE))


main()

#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin).

main: unpacks the classes of every library AAR into target/classes, links src/main/res with the
      AARs' resources through Debian's aapt into target/app.ap_ (assets included) and writes the
      R classes: the app's own, and for each library package a small R whose nested classes
      extend the app's.
test: unpacks the classes of the test-only AARs into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = "poster.make.software"
T = "target"


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if not e.endswith("/") and not e.startswith("META-INF/"):
                            j.extract(e, dest)
                os.remove(tmp)


def unpack_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if (name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml")) and not name.endswith("/"):
                z.extract(name, dest)
    for values in glob.glob(os.path.join(dest, "res", "values*", "*.xml")):
        s = open(values, encoding="utf-8").read()
        s = re.sub(r"<id(\s)", r'<item type="id"\1', s).replace("</id>", "</item>")
        s = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
        open(values, "w", encoding="utf-8").write(s)


def main(framework):
    aars = sorted(glob.glob(os.path.join(T, "aars", "main", "*.aar")))
    libs = []
    for aar in aars:
        dest = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(dest):
            unpack_res(aar, dest)
            unpack_classes(aar, os.path.join(T, "classes"))
        libs.append(dest)
    # With several -S folders the first wins, so dependents (larger R.txt) go first.
    size = lambda d: os.path.getsize(os.path.join(d, "R.txt")) if os.path.exists(os.path.join(d, "R.txt")) else 0
    res_dirs = ["src/main/res"] + [os.path.join(d, "res") for d in sorted(libs, key=size, reverse=True) if os.path.isdir(os.path.join(d, "res"))]
    ids = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", open(f, encoding="utf-8").read()))
    ids_dir = os.path.join(T, "aar", "ids", "res", "values")
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res_dirs.append(os.path.dirname(ids_dir))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", "src/main/AndroidManifest.xml",
           "-I", framework, "-A", "src/main/assets", "-F", os.path.join(T, "app.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(gen, *APP.split("."), "R.java")
    src = open(r_java, encoding="utf-8").read().replace("public static final class", "public static class")
    open(r_java, "w", encoding="utf-8").write(src)
    types = set(re.findall(r"public static class (\w+)", src))
    for d in libs:
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(os.path.join(d, "R.txt")) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg == APP:
            continue
        used = sorted({l.split()[1] for l in open(os.path.join(d, "R.txt")) if l.strip()} & types)
        out = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, "".join(
                "    public static final class %s extends %s.R.%s {}\n" % (t, APP, t) for t in used)))


def test():
    main_aars = {os.path.basename(a) for a in glob.glob(os.path.join(T, "aars", "main", "*.aar"))}
    stamp = os.path.join(T, "test-aars.done")
    if os.path.exists(stamp):
        return
    for aar in glob.glob(os.path.join(T, "aars", "test", "*.aar")):
        if os.path.basename(aar) not in main_aars:
            unpack_classes(aar, os.path.join(T, "test-classes"))
    open(stamp, "w").close()


if __name__ == "__main__":
    main(sys.argv[2]) if sys.argv[1] == "main" else test()

#!/usr/bin/env python3
"""The pre-step before Maven (no Android SDK or Gradle here):
0. installs the version pins that pom.xml imports (scripts/pins.py);
1. puts every AAR of the dependency tree on Maven's class path: its classes.jar (plus libs/*.jar) is written as
   <artifact>-<version>.jar beside it in ~/.m2 and marked as installed locally; res/ and R.txt are unpacked for aapt;
2. makes R (app and libraries) and the resource APK with Debian's aapt, and Robolectric's test_config.properties;
3. generates Room's DAO implementations with room-compiler through KSP2; the generated AppDatabase_Impl.kt is dropped,
   so the committed one is compiled."""
import glob, os, re, shutil, subprocess, sys, tempfile, zipfile, xml.etree.ElementTree as ET
import pins

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
T = os.path.join(ROOT, "target")
GEN = os.path.join(T, "generated-sources")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
KSP = "2.3.14"
ROOM = "2.8.5"

def mvn(*args, pom=None, cwd=ROOT):
    cmd = ["mvn", "-q", "-B"] + (["-f", pom] if pom else []) + list(args)
    subprocess.run(cmd, cwd=cwd, check=True)

def temp_pom(deps, exclude_all=True):
    d = tempfile.mkdtemp()
    ex = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if exclude_all else ""
    items = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>{ex}</dependency>"
                    for g, a, v, t in deps)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
                f'<artifactId>t</artifactId><version>1</version><dependencies>{items}</dependencies></project>')
    return os.path.join(d, "pom.xml")

def art_dir(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)

def packaging(g, a, v):
    pom = os.path.join(art_dir(g, a, v), f"{a}-{v}.pom")
    if not os.path.exists(pom):
        return None
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", open(pom, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else "jar"

def aars():
    tree = os.path.join(T, "deps-tree.txt")
    mvn("dependency:tree", f"-DoutputFile={tree}")
    found = set()
    for line in open(tree):
        m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(compile|runtime|test|provided)", line)
        if m:
            g, a, t, v = m.group(1), m.group(2), m.group(3), m.group(4)
            if t == "aar" or packaging(g, a, v) == "aar":
                found.add((g, a, v))
    return sorted(found)

def clean_res(src, dst):
    for path in glob.glob(os.path.join(src, "**", "*"), recursive=True):
        if os.path.isdir(path):
            continue
        out = os.path.join(dst, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if path.endswith(".xml"):
            s = open(path, encoding="utf-8").read()
            s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
            s = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", s, flags=re.S)
            s = re.sub(r'\s*android:lStar="[^"]*"', "", s)
            s = re.sub(r'<item name="android:lStar">[^<]*</item>|<attr name="android:lStar"\s*/>', "", s)
            open(out, "w", encoding="utf-8").write(s)
        else:
            shutil.copyfile(path, out)

def unpack(found):
    mvn("dependency:resolve", pom=temp_pom([(g, a, v, "aar") for g, a, v in found]), cwd=tempfile.gettempdir())
    libs = []
    shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
    for g, a, v in found:
        d = art_dir(g, a, v)
        aar = os.path.join(d, f"{a}-{v}.aar")
        jar = os.path.join(d, f"{a}-{v}.jar")
        with zipfile.ZipFile(aar) as z:
            names = set(z.namelist())
            if not os.path.exists(jar):
                with zipfile.ZipFile(jar, "w") as out:
                    seen = set()
                    for inner in ["classes.jar"] + sorted(n for n in names if n.startswith("libs/") and n.endswith(".jar")):
                        if inner not in names:
                            continue
                        with zipfile.ZipFile(z.open(inner)) as cj:
                            for e in cj.infolist():
                                if e.filename not in seen:
                                    seen.add(e.filename)
                                    out.writestr(e, cj.read(e.filename))
                marker = os.path.join(d, "_remote.repositories")
                with open(marker, "a") as f:
                    f.write(f"{a}-{v}.jar>=\n")
            lib = os.path.join(T, "aar", f"{g}_{a}")
            os.makedirs(lib)
            for n in names:
                if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                    z.extract(n, os.path.join(lib, "raw"))
            raw = os.path.join(lib, "raw")
            if os.path.isdir(os.path.join(raw, "res")):
                clean_res(os.path.join(raw, "res"), os.path.join(lib, "res"))
            rtxt = os.path.join(raw, "R.txt")
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(raw, "AndroidManifest.xml")).read()).group(1)
            libs.append((lib, pkg, os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))
    return libs

def aapt(libs):
    rdir = os.path.join(GEN, "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for lib, _, _ in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    extra = sorted({p for _, p, has_r in libs if has_r and p != "com.example"})
    cmd += ["-I", FRAMEWORK, "-J", rdir, "--extra-packages", ":".join(extra), "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    conf = os.path.join(T, "generated-test-resources", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={T}/resources.ap_\nandroid_custom_package=com.example\n")

def ksp():
    tools = os.path.join(T, "ksp-tools")
    procs = os.path.join(T, "ksp-processors")
    if not os.path.isdir(procs):
        mvn("dependency:copy-dependencies", f"-DoutputDirectory={tools}", pom=temp_pom(
            [("com.google.devtools.ksp", n, KSP, "jar") for n in ("symbol-processing-aa-embeddable", "symbol-processing-common-deps", "symbol-processing-api")]
            + [("org.jetbrains.kotlin", "kotlin-stdlib", "2.4.21", "jar")], exclude_all=False), cwd=tempfile.gettempdir())
        mvn("dependency:copy-dependencies", f"-DoutputDirectory={procs}", "-DexcludeArtifactIds=kotlin-stdlib,symbol-processing-api",
            pom=temp_pom([("androidx.room", "room-compiler", ROOM, "jar")], exclude_all=False), cwd=tempfile.gettempdir())
    cp_file = os.path.join(T, "classpath.txt")
    mvn("dependency:build-classpath", f"-Dmdep.outputFile={cp_file}", "-Dmdep.includeScope=compile")
    out = os.path.join(GEN, "ksp")
    shutil.rmtree(out, ignore_errors=True)
    work = os.path.join(T, "ksp-work")
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    cmd = ["java", "-cp", os.pathsep.join(glob.glob(os.path.join(tools, "*.jar"))), "com.google.devtools.ksp.cmdline.KSPJvmMain",
           "-module-name=app", "-jvm-target=17", "-language-version=2.3", "-api-version=2.3",
           f"-source-roots={os.path.join(ROOT, 'src/main/java')}", f"-java-source-roots={os.path.join(GEN, 'r')}",
           f"-libraries={open(cp_file).read().strip()}", f"-jdk-home={java_home}", f"-project-base-dir={ROOT}",
           f"-output-base-dir={work}", f"-caches-dir={work}/caches", f"-class-output-dir={work}/classes",
           f"-kotlin-output-dir={out}", f"-java-output-dir={out}", f"-resource-output-dir={work}/resources",
           "-processor-options=room.generateKotlin=true:room.incremental=false",
           os.pathsep.join(glob.glob(os.path.join(procs, "*.jar")))]
    subprocess.run(cmd, check=True)
    for impl in glob.glob(os.path.join(out, "**", "AppDatabase_Impl.kt"), recursive=True):
        os.remove(impl)

if __name__ == "__main__":
    os.makedirs(T, exist_ok=True)
    os.chdir(ROOT)
    pins.main()
    libs = unpack(aars())
    aapt(libs)
    ksp()

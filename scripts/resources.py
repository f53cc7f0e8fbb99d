#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes
into target/classes, links their resources and the app's with aapt2 into target/resources.ap_, and
writes the R classes (the app's, and a small one per library package with the app's final ids).
Usage: resources.py TARGET_DIR GENERATED_SOURCES_DIR"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, gen = sys.argv[1], sys.argv[2]
base = os.path.dirname(target)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(target, "classes")
work = os.path.join(target, "aars")
flat = os.path.join(target, "flat")
for d in (work, flat, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit("%s\n%s%s" % (" ".join(cmd), p.stdout, p.stderr))


owner, libs = {}, []  # class entry -> AAR; (aar name, package, R.txt, flat zip)
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    zipfile.ZipFile(aar).extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith(".class") and not entry.startswith("META-INF/"):
                    if entry in owner and owner[entry] != name:
                        sys.exit("class %s is in %s and %s" % (entry, owner[entry], name))
                    owner[entry] = name
            z.extractall(classes)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    zipped = None
    if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
        zipped = os.path.join(flat, name + ".zip")
        run("aapt2", "compile", "--dir", os.path.join(out, "res"), "-o", zipped)
    libs.append((name, package, os.path.join(out, "R.txt"), zipped))

app_flat = os.path.join(flat, "app.zip")
res = os.path.join(base, "src", "main", "res")
run("aapt2", "compile", "--dir", res, "-o", app_flat)
symbols = os.path.join(target, "R.txt")
link = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
        "--auto-add-overlay", "--java", gen, "--output-text-symbols", symbols,
        "-o", os.path.join(target, "resources.ap_")]
stable = os.path.join(base, "src", "main", "stable-ids.txt")
if os.path.exists(stable):
    link += ["--stable-ids", stable]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    link += ["-A", assets]
for _, _, _, zipped in libs:
    if zipped:
        link += ["-R", zipped]
link += ["-R", app_flat]
run(*link)

# final ids of the app, by (type, name)
ids = {}
for line in open(symbols, encoding="utf-8"):
    kind, typ, nm, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, nm)] = (kind, value)
done = {"com.al.digipartsprd2"}
for name, package, rtxt, _ in libs:
    if package in done or not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    done.add(package)
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        kind, typ, nm, _ = line.rstrip("\n").split(" ", 3)
        if (typ, nm) in ids:
            types.setdefault(typ, []).append((kind, nm) + ids[(typ, nm)][1:])
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for kind, nm, value in types[typ]:
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (nm, value))
                else:
                    f.write("    public static final int %s = %s;\n" % (nm, value))
            f.write("  }\n")
        f.write("}\n")

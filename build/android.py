#!/usr/bin/env python3
"""The Android build steps that Maven lacks, run by Maven at generate-sources.

1. Stages src/main/java, less the files named in not-compiled.txt, into target/staged/java.
2. Unpacks the classes (classes.jar, libs/*.jar) of each AAR into target/classes.
3. Links the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
   against the framework resources of android-all 14 (aapt can't read those of 15).
4. Writes and compiles the app's R and one R per library package, each library's from its own
   R.txt with the app's values, as the Android build does.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
PKG = 'com.base.architecture.io'
MAIN = os.path.join(ROOT, 'src', 'main')
CLASSES = os.path.join(T, 'classes')
R_CLASSES = os.path.join(T, 'r-classes')


def stage():
    src, dst = os.path.join(MAIN, 'java'), os.path.join(T, 'staged', 'java')
    skip = set()
    with open(os.path.join(ROOT, 'not-compiled.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                skip.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel in skip:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, name), os.path.join(dst, rel))


def unpack_jar(data_or_path, out):
    """Extracts the jar's classes into out; returns their paths relative to out."""
    names = []
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n.endswith('module-info.class') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            z.extract(n, out)
            names.append(n)
    return names


def aars():
    """Unpacks each AAR once; returns [(dir, package)]."""
    out = []
    src = os.path.join(T, 'aars')
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        d = os.path.join(T, 'aar', name[:-4])
        stamp = os.path.join(d, '.classes')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(src, name)):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(d)
            libs = os.path.join(d, 'libs')
            jars = ['classes.jar'] + (['libs/' + j for j in os.listdir(libs)] if os.path.isdir(libs) else [])
            names = []
            for jar in jars:
                if os.path.exists(os.path.join(d, jar)):
                    names += unpack_jar(os.path.join(d, jar), CLASSES)
            if os.path.isdir(os.path.join(d, 'res')):
                rewrite_res(os.path.join(d, 'res'))
            open(stamp, 'w').write('\n'.join(names))
        man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        out.append((d, re.search(r'package="([^"]+)"', man).group(1)))
    return out


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(res):
    """aapt (v1) refuses some aapt2 syntax of the libraries' res folders: rewrite it."""
    for d, _, files in os.walk(res):
        for name in files:
            p = os.path.join(d, name)
            if not name.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            if os.path.basename(d).startswith('values'):
                t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, t, flags=re.S)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def dedupe_styleable(m):
    attrs = {}
    for a in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), flags=re.S):
        n = re.search(r'name="([^"]+)"', a).group(1)
        if n.startswith('android:'):
            a = re.sub(r'\s+format="[^"]*"', '', a)
        if n not in attrs or len(a) > len(attrs[n]):  # keep the fullest of repeated declarations
            attrs[n] = a
    return m.group(1) + '\n' + '\n'.join(attrs.values()) + '\n' + m.group(3)


def inline_macros(libs):
    macros = {}
    for d, _ in libs:
        for vd in os.listdir(os.path.join(d, 'res')) if os.path.isdir(os.path.join(d, 'res')) else []:
            for f in os.listdir(os.path.join(d, 'res', vd)):
                p = os.path.join(d, 'res', vd, f)
                if f.endswith('.xml') and '<macro' in open(p, encoding='utf-8').read():
                    s = open(p, encoding='utf-8').read()
                    macros.update(MACRO.findall(s))
                    open(p, 'w', encoding='utf-8').write(MACRO.sub('', s))
    if not macros:
        return
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for d, _ in libs:
        for dd, _, files in os.walk(os.path.join(d, 'res')):
            for f in files:
                p = os.path.join(dd, f)
                if not f.endswith('.xml'):
                    continue
                s = open(p, encoding='utf-8').read()
                if '@macro/' in s:
                    while '@macro/' in s:
                        s = ref.sub(lambda m: macros[m.group(1)].strip(), s)
                    open(p, 'w', encoding='utf-8').write(s)


def framework():
    apk = os.path.join(T, 'framework', 'framework-14.apk')
    if not os.path.exists(apk):
        with zipfile.ZipFile(os.path.join(T, 'framework', 'android-all-14.jar')) as z, \
                zipfile.ZipFile(apk, 'w', zipfile.ZIP_STORED) as o:
            for n in ('AndroidManifest.xml', 'resources.arsc'):
                o.writestr(n, z.read(n))
    return apk


def tree_hash(paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            h.update(open(top, 'rb').read())
            continue
        for d, _, files in sorted(os.walk(top)):
            for f in sorted(files):
                p = os.path.join(d, f)
                h.update(p.encode())
                h.update(open(p, 'rb').read())
    return h.hexdigest()


def symbols(path):
    """R.txt lines as {(type, name): (javatype, value)}, in order."""
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, syms, values, out):
    by_type = {}
    for (t, n), (jt, _) in syms.items():
        if (t, n) in values:
            by_type.setdefault(t, []).append((n, values[(t, n)]))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for n, (jt, v) in by_type[t]:
            if jt == 'int[]':
                v = 'new int[] ' + v
            lines.append('    public static final %s %s = %s;' % (jt, n, v))
        lines.append('  }')
    lines.append('}')
    p = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def resources(libs):
    res_dirs = [os.path.join(d, 'res') for d, _ in libs if os.path.isdir(os.path.join(d, 'res'))]
    app_res, assets = os.path.join(MAIN, 'res'), os.path.join(MAIN, 'assets')
    manifest = os.path.join(MAIN, 'AndroidManifest.xml')
    stamp = os.path.join(T, 'resources.stamp')
    key = tree_hash([app_res, assets, manifest, os.path.abspath(__file__)]) + str(len(res_dirs))
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(os.path.join(CLASSES, *PKG.split('.'), 'R.class')):
        return
    inline_macros(libs)
    gen, txt = os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'r-txt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(txt, exist_ok=True)
    # the app runs as the package its manifest names; its code and R stay in the namespace PKG
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--custom-package', PKG,
           '-S', app_res]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-M', manifest, '-I', framework(), '-J', gen, '--output-text-symbols', txt,
            '-F', os.path.join(T, 'resources.ap_')]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-20000:])
    values = {k: (jt, v) for k, (jt, v) in symbols(os.path.join(txt, 'R.txt')).items()}
    per_pkg = {}
    for d, pkg in libs:
        if pkg != PKG and os.path.exists(os.path.join(d, 'R.txt')):
            per_pkg.setdefault(pkg, {}).update(symbols(os.path.join(d, 'R.txt')))
    for pkg, syms in per_pkg.items():
        write_r(pkg, syms, values, gen)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs]
    shutil.rmtree(R_CLASSES, ignore_errors=True)
    r = subprocess.run(['javac', '-nowarn', '--release', '17', '-d', R_CLASSES] + sources, capture_output=True, text=True)
    if r.returncode:
        sys.exit('javac of R failed:\n' + r.stderr[-20000:])
    shutil.copytree(R_CLASSES, CLASSES, dirs_exist_ok=True)
    open(stamp, 'w').write(key)


def clean_app_classes():
    """Deletes the app's classes left by an earlier build (a file since put on not-compiled.txt
    must not compile against its old classes): keeps only the libraries' and the R classes."""
    keep = set()
    for d in os.listdir(os.path.join(T, 'aar')):
        keep.update(open(os.path.join(T, 'aar', d, '.classes')).read().split('\n'))
    keep.update(os.path.relpath(os.path.join(d, f), R_CLASSES) for d, _, fs in os.walk(R_CLASSES) for f in fs)
    for d, _, files in os.walk(CLASSES):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, CLASSES) not in keep:
                os.remove(p)


def test_config():
    p = os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    assets = os.path.join(MAIN, 'assets')
    if not os.path.isdir(assets):
        assets = os.path.join(T, 'empty-assets')
        os.makedirs(assets, exist_ok=True)
    open(p, 'w').write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                       'android_custom_package=%s\n' % (os.path.join(MAIN, 'AndroidManifest.xml'), assets,
                                                       os.path.join(T, 'resources.ap_'), PKG))


if __name__ == '__main__':
    os.makedirs(CLASSES, exist_ok=True)
    stage()
    resources(aars())
    clean_app_classes()
    test_config()

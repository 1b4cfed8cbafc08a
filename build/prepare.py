#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): gathers the chosen sources, unpacks the AARs'
classes onto the class path, and runs Debian's aapt over the app's and the AARs' resources to
write the R classes and the resources apk that Robolectric reads."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# framework-res is API 29: attributes newer than that are dropped from the AARs' values.
NEWER_ATTRS = re.compile(r'android:(lStar|textFontWeight|fontVariationSettings_|dialogCornerRadius_)\b')


def select_sources():
    out = os.path.join(T, 'selected', 'java')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    chosen = set()
    for line in open(os.path.join(ROOT, 'build', 'sources.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        # A line starting with ! takes files out again.
        files = set(f for f in glob.glob(os.path.join(src, line.lstrip('!')), recursive=True)
                    if os.path.isfile(f))
        chosen = chosen - files if line.startswith('!') else chosen | files
    for f in chosen:
        dst = os.path.join(out, os.path.relpath(f, src))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(f, dst)


def unpack_aars():
    classes = os.path.join(T, 'classes')
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                with zipfile.ZipFile(z.open('classes.jar')) as cj:
                    for n in cj.namelist():
                        if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                            continue
                        dst = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(dst), exist_ok=True)
                        with open(dst, 'wb') as f:
                            f.write(cj.read(n))
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            d = os.path.join(res_root, name)
            for n in res:
                dst = os.path.join(d, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                data = z.read(n)
                if n.startswith('res/values') and n.endswith('.xml'):
                    text = data.decode('utf-8')
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = '\n'.join(l for l in text.split('\n') if not NEWER_ATTRS.search(l))
                    data = text.encode('utf-8')
                with open(dst, 'wb') as f:
                    f.write(data)
            packages.append(package)
            res_dirs.append(os.path.join(d, 'res'))
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(p for p in packages if p != 'li.yapp.sdk'))
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    props = os.path.join(T, 'classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                'android_custom_package=li.yapp.sdk\n')


def main():
    select_sources()
    run_aapt(*unpack_aars())


if __name__ == '__main__':
    sys.exit(main())

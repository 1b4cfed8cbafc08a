#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): gathers the chosen sources, unpacks the AARs'
classes onto the class path, and runs Debian's aapt over the app's and the AARs' resources to
write the R classes and the resources apk that Robolectric reads."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# framework-res is API 29: attributes newer than that are dropped from the AARs' values.
NEWER_ATTRS = re.compile(r'android:lStar\b')


def select_sources():
    out = os.path.join(T, 'selected', 'java')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    chosen = set()
    lists = [os.path.join(ROOT, 'build', 'sources.txt')]
    lists += sorted(glob.glob(os.path.join(ROOT, 'build', 'sources.d', '*.txt')))
    lists += [f for f in sys.argv[2:] if f]
    for line in (l for f in lists for l in open(f)):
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


def version_key(path):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.\-]', os.path.basename(path))]


def current_aars():
    """The AARs copied by this build; an older version left from an earlier build is passed over."""
    newest = {}
    for aar in glob.glob(os.path.join(T, 'aars', '*.aar')):
        artifact = re.sub(r'-\d[^-]*(-[a-z]+\d*)?\.aar$', '', os.path.basename(aar))
        if artifact not in newest or version_key(aar) > version_key(newest[artifact]):
            newest[artifact] = aar
    return sorted(newest.values())


def fix_values(text):
    """aapt 1 knows no <id name/>, <macro> or formats given to framework attributes."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return '\n'.join(l for l in text.split('\n') if not NEWER_ATTRS.search(l))


def unpack_aars():
    classes = os.path.join(T, 'classes')
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in current_aars():
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            macros = {}
            for n in names:
                if n.startswith('res/values') and n.endswith('.xml'):
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')):
                        macros[k] = v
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
            # framework-res is API 29: variants for API 30 and later are left out.
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')
                   and not re.search(r'-v(3\d|[4-9]\d)(/|-)', n)]
            if not res:
                continue
            d = os.path.join(res_root, name)
            for n in res:
                dst = os.path.join(d, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml') and macros:
                    data = re.sub(rb'@macro/([\w.]+)', lambda m: macros[m.group(1).decode()].encode(), data)
                if n.startswith('res/layout') and n.endswith('.xml'):
                    # aapt 1 wants an id defined before a layout attribute refers to it.
                    data = data.replace(b'"@id/', b'"@+id/')
                if n.startswith('res/values') and n.endswith('.xml'):
                    data = fix_values(data.decode("utf-8")).encode('utf-8')
                with open(dst, 'wb') as f:
                    f.write(data)
            packages.append(package)
            res_dirs.append(os.path.join(d, 'res'))
    return packages, res_dirs


def write_licenses():
    """The licence list that the oss-licenses Gradle plugin writes into raw resources, made from
    the licences in the POMs of pom.xml's dependencies (tests' and provided ones left out):
    third_party_licenses holds the texts (a licence's URL, or its name), and each line of
    third_party_license_metadata is "offset:length library"."""
    import xml.etree.ElementTree as ET
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    repo = os.environ.get('LOCAL_REPO') or os.path.expanduser('~/.m2/repository')

    def pom(group, artifact, version):
        path = os.path.join(repo, *group.split('.'), artifact, version, f'{artifact}-{version}.pom')
        return ET.parse(path).getroot() if os.path.isfile(path) else None

    def licences(root):
        while root is not None:
            found = [(l.findtext('m:name', '', ns), l.findtext('m:url', '', ns))
                     for l in root.findall('m:licenses/m:license', ns)]
            if found:
                return found
            parent = root.find('m:parent', ns)
            root = parent is not None and pom(*(parent.findtext(f'm:{k}', '', ns)
                                                  for k in ('groupId', 'artifactId', 'version'))) or None
        return []

    texts, metadata, offset, names = b'', [], 0, set()
    for dep in ET.parse(os.path.join(ROOT, 'pom.xml')).getroot().findall('m:dependencies/m:dependency', ns):
        if dep.findtext('m:scope', '', ns) in ('test', 'provided'):
            continue
        group, artifact, version = (dep.findtext(f'm:{k}', '', ns) for k in ('groupId', 'artifactId', 'version'))
        root = pom(group, artifact, version)
        library = ((root.findtext('m:name', '', ns) if root is not None else '') or artifact).strip()
        for name, url in licences(root)[:1] if library not in names else []:
            names.add(library)
            text = (url or name).encode('utf-8')
            metadata.append(f'{offset}:{len(text)} {library}')
            texts += text + b'\n'
            offset += len(text) + 1
    raw = os.path.join(T, 'generated-res', 'raw')
    os.makedirs(raw, exist_ok=True)
    with open(os.path.join(raw, 'third_party_licenses'), 'wb') as f:
        f.write(texts)
    with open(os.path.join(raw, 'third_party_license_metadata'), 'w') as f:
        f.write('\n'.join(metadata) + '\n')
    return os.path.dirname(raw)


def gather_assets():
    """The app's assets, and pdf.js (the org.webjars.npm:pdfjs-dist jar of pom.xml) under pdfjs/:
    the library, its worker, the viewer components with their style sheet and images, and the
    character maps and standard fonts it loads for PDFs that do not embed theirs."""
    out = os.path.join(T, 'assets')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'assets'), out)
    version = re.search(r'<artifactId>pdfjs-dist</artifactId>\s*<version>([^<]+)</version>',
                        open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    repo = os.environ.get('LOCAL_REPO') or os.path.expanduser('~/.m2/repository')
    jar = os.path.join(repo, 'org', 'webjars', 'npm', 'pdfjs-dist', version, f'pdfjs-dist-{version}.jar')
    prefix = f'META-INF/resources/webjars/pdfjs-dist/{version}/'
    wanted = re.compile(r'(build/pdf(\.worker)?\.mjs|web/pdf_viewer\.(mjs|css)|web/images/.+|cmaps/.+|standard_fonts/.+)$')
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.startswith(prefix) and wanted.match(n[len(prefix):]):
                dst = os.path.join(out, 'pdfjs', n[len(prefix):])
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                with open(dst, 'wb') as f:
                    f.write(z.read(n))
    return out


def run_aapt(packages, res_dirs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src', 'main', 'res'), '-S', write_licenses()]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', gather_assets()]
    extra = sorted(set(p for p in packages if p != 'li.yapp.sdk'))
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    if subprocess.run(cmd).returncode != 0:
        sys.exit('aapt failed')
    add_lstar_aliases(gen)
    props = os.path.join(T, 'classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                'android_custom_package=li.yapp.sdk\n')


def add_lstar_aliases(gen):
    """android:lStar (API 31) is unknown to framework-res, so its styleable entries were dropped;
    the libraries' code still reads them: each such index is made an alias of the library's own
    lStar attribute, which the same styleable holds."""
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path).read()
        aliases = ''.join(f'        public static int {name}_android_lStar = {value};\n'
                          for name, value in re.findall(r'public static int (\w+)_lStar = (\d+);', text)
                          if f'{name}_android_lStar' not in text)
        if aliases:
            text = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + aliases, text)
            open(path, 'w').write(text)


def main():
    select_sources()
    run_aapt(*unpack_aars())


if __name__ == '__main__':
    sys.exit(main())

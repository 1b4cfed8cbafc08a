#!/usr/bin/env python3
"""Developer helper: prints the explicit dependency closure for pom.xml.

AndroidX POMs mix typed and untyped dependencies and Kotlin multiplatform roots redirect
through Gradle module files, so Maven cannot resolve them transitively. This reads
build/seeds.txt (group:artifact:version per line; group:*:version pins a family), follows each artifact's .module file
(Android or JVM runtime variant, following available-at) or else its POM, keeps the highest
version of each group:artifact (one version for each pinned family) and prints <dependency>
entries, each with a *:* exclusion. Paste the output between the markers in pom.xml.
"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import lru_cache

REPO = 'https://repo.maven.apache.org/maven2'
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib-(common|jdk7|jdk8)|'
                  r'org\.jetbrains:annotations|com\.google\.android:android|'
                  r'org\.jetbrains\.kotlin:kotlin-android-extensions-runtime)$')


def fetch(path):
    try:
        with urllib.request.urlopen(f'{REPO}/{path}', timeout=30) as r:
            return r.read()
    except Exception:
        return None


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.\-]', v)]


@lru_cache(None)
def describe(g, a, v):
    """Returns (type, [(g, a, v)]) for one artifact."""
    mod = fetch(base(g, a, v) + '.module')
    if mod:
        m = json.loads(mod)
        variants = m.get('variants', [])

        def score(var):
            at = var.get('attributes', {})
            if at.get('org.gradle.usage') not in ('java-runtime', 'kotlin-runtime'):
                return -1
            if at.get('org.gradle.category', 'library') != 'library':
                return -1
            if 'org.gradle.docstype' in at or 'sources' in var['name'].lower():
                return -1
            plat = at.get('org.jetbrains.kotlin.platform.type')
            return {'androidJvm': 3, 'jvm': 2, None: 1}.get(plat, -1)
        best = max(variants, key=score, default=None)
        if best is not None and score(best) > 0:
            if 'available-at' in best:
                t = best['available-at']
                return ('redirect', [(t['group'], t['module'], t['version'])])
            deps = [(d['group'], d['module'], d.get('version', {}).get('requires') or
                     d.get('version', {}).get('strictly') or d.get('version', {}).get('prefers'))
                    for d in best.get('dependencies', [])]
            files = [f['name'] for f in best.get('files', [])]
            typ = 'aar' if any(f.endswith('.aar') for f in files) else ('jar' if files else 'pom')
            return (typ, [d for d in deps if d[2]])
    pom = fetch(base(g, a, v) + '.pom')
    if not pom:
        print(f'<!-- not found: {g}:{a}:{v} -->', file=sys.stderr)
        return ('jar', [])
    text = re.sub(rb'\sxmlns="[^"]+"', b'', pom, count=1)
    root = ET.fromstring(text)
    props = {p.tag: (p.text or '') for p in root.findall('properties/*')}
    props['project.version'] = v
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda mm: props.get(mm.group(1), mm.group(0)), s or '')
    packaging = root.findtext('packaging') or 'jar'
    deps = []
    for d in root.findall('dependencies/dependency'):
        if d.findtext('scope') in ('test', 'provided', 'system') or d.findtext('optional') == 'true':
            continue
        dv = sub(d.findtext('version'))
        dv = dv.strip('[]()').split(',')[0]
        if dv:
            deps.append((sub(d.findtext('groupId')), sub(d.findtext('artifactId')), dv))
    return ('aar' if packaging == 'aar' else ('pom' if packaging == 'pom' else 'jar'), deps)


def main():
    seeds = []
    for line in open(sys.argv[1] if len(sys.argv) > 1 else 'build/seeds.txt'):
        line = line.split('#')[0].strip()
        if line:
            seeds.append(tuple(line.split(':')))
    pinned = {(g, a): v for g, a, v in seeds if a != '*'}
    families = {g: v for g, a, v in seeds if a == '*'}
    chosen, types, queue = {}, {}, [s for s in seeds if s[1] != '*']
    while queue:
        g, a, v = queue.pop()
        key = (g, a)
        if SKIP.match(f'{g}:{a}'):
            continue
        if key in pinned:
            v = pinned[key]
        elif g in families:
            v = families[g]
        elif key in chosen and vkey(chosen[key]) >= vkey(v):
            continue
        if chosen.get(key) == v:
            continue
        chosen[key] = v
        typ, deps = describe(g, a, v)
        types[key] = typ
        queue.extend(deps)
    for (g, a), v in sorted(chosen.items()):
        t = types[(g, a)]
        if t in ('pom', 'redirect'):
            continue
        ty = '\n      <type>aar</type>' if t == 'aar' else ''
        print(f'    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n'
              f'      <version>{v}</version>{ty}\n'
              f'      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n'
              f'    </dependency>')


if __name__ == '__main__':
    main()

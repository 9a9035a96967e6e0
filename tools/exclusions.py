#!/usr/bin/env python3
"""Recomputes the build's exclusion list (pom.xml, between EXCLUDES:BEGIN and EXCLUDES:END).

Compiles every source file with javac; each file of src/main/java that has an error goes onto the list,
then the rest is compiled again (a file may now fail for the sake of one left out), until it compiles.
Errors in stubs/ or in aapt's R classes are not listed: they are printed and the script fails.

Run from the project root:  python3 tools/exclusions.py   (it runs `mvn generate-sources` first)
With --check PATH...: compiles everything once, writes nothing, and prints the errors of the files whose
path holds one of the PATHs (e.g. --check modules/auth net/ralrivel/aeduui).
"""
import fcntl, glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main', 'java')
ERROR = re.compile(r'^(/.+?\.java):\d+: error:')


def sources(*dirs):
    found = []
    for d in dirs:
        for base, _, files in os.walk(d):
            found += [os.path.join(base, f) for f in files if f.endswith('.java')]
    return sorted(found)


def classpath():
    out = os.path.join(ROOT, 'target', 'classpath.txt')
    subprocess.run(['mvn', '-B', '-q', 'generate-sources', 'dependency:build-classpath',
                    '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + out], cwd=ROOT, check=True)
    jars = open(out).read().strip().split(os.pathsep)
    jars += glob.glob(os.path.join(ROOT, 'target', 'aar', '*', 'classes.jar'))
    jars += glob.glob(os.path.join(ROOT, 'target', 'aar', '*', 'libs', '*.jar'))
    kotlin = os.path.join(ROOT, 'target', 'kotlin-classes')  # Kotlin's classes, when the build has made them
    return os.pathsep.join(jars + ([kotlin] if os.path.isdir(kotlin) else []))


def failing(files, cp):
    with tempfile.TemporaryDirectory() as out:
        listing = os.path.join(out, 'files.txt')
        with open(listing, 'w') as f:
            f.write('\n'.join('"%s"' % p for p in files))
        run = subprocess.run(['javac', '-d', out, '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                              '-source', '8', '-target', '8', '-Xmaxerrs', '1000000', '@' + listing],
                             capture_output=True, text=True)
    bad = {m.group(1) for m in map(ERROR.match, run.stderr.splitlines()) if m}
    if run.returncode != 0 and not bad:
        sys.exit(run.stderr)
    return bad, run.stderr


def check(files, cp, paths):
    _, log = failing(files, cp)
    keep, shown = False, 0
    for line in log.splitlines():
        m = ERROR.match(line)
        if m:
            keep = any(p in m.group(1) for p in paths)
            shown += keep
        if keep:
            print(line)
    print('%d errors in %s' % (shown, ' '.join(paths)))


def main():
    lock = open('/tmp/mvn.lock', 'w')  # one build at a time in this tree
    fcntl.flock(lock, fcntl.LOCK_EX)
    cp = classpath()
    files = sources(MAIN, os.path.join(ROOT, 'stubs'), os.path.join(ROOT, 'target', 'generated-sources', 'aapt'))
    if sys.argv[1:2] == ['--check']:
        return check(files, cp, sys.argv[2:])
    excluded = []
    while True:
        bad, log = failing(files, cp)
        if not bad:
            break
        foreign = sorted(p for p in bad if not p.startswith(MAIN + os.sep))
        if foreign:
            print(log)
            sys.exit('errors outside src/main/java (stubs/ or R): mend them first:\n  ' + '\n  '.join(foreign))
        excluded += bad
        files = [p for p in files if p not in bad]
        print('left out %d more (%d in all)' % (len(bad), len(excluded)))
    names = sorted(os.path.relpath(p, MAIN) for p in excluded)
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path).read()
    block = ''.join('            <exclude>%s</exclude>\n' % n for n in names)
    pom = re.sub(r'(<!-- EXCLUDES:BEGIN -->\n).*?(\s*<!-- EXCLUDES:END -->)',
                 lambda m: m.group(1) + block + m.group(2).lstrip('\n'), pom, flags=re.S)
    open(pom_path, 'w').write(pom)
    print('exclusion list: %d files' % len(names))


if __name__ == '__main__':
    main()

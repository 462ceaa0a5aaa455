#!/usr/bin/env python3
"""Recomputes left-out.txt: the first-commit files that do not compile yet, with the reason.

Run from the project's root: python3 .ci/left-out.py
Compiles every */src/main/java file and stubs/ with javac against the Maven classpath, drops the files
with errors, and repeats until the rest compiles; the second copies of duplicated classes (SECOND below)
always stay out. Each group of left-out files is headed by the missing types that its files name first.
"""
import collections, os, re, subprocess, sys, tempfile

SECOND = {
    # second copies of classes that another part also holds: the copy that the callers compile against is built
    "002_brivoza/src/main/java/com/brivoza/database/services/security/SecurityDataFactory.java",
    "002_brivoza/src/main/java/com/brivoza/database/services/security/wosecurity/WOSecurityKey.java",
    "002_brivoza/src/main/java/com/brivoza/database/services/security/wosecurity/WOSecurityKeyFactory.java",
    "002_brivoza/src/main/java/com/brivoza/database/services/security/wosecurity/WOSecuritySelectionFactory.java",
    "002_brivoza/src/main/java/com/brivoza/database/services/udc/UDCLookup.java",
    "004_connector/src/main/java/com/brivoza/system/connector/dynamic/UserSession.java",
    "003_system/src/main/java/com/brivoza/system/orchestrator/IOrchestrationManager.java",
    "002_brivoza/src/main/java/com/brivoza/system/security/UserOCMContextSession.java",
    "005_net/src/main/java/com/brivoza/system/net/JdeNetInputStream.java",
    "002_brivoza/src/main/java/com/brivoza/system/kernel/CallObject.java",
    "002_brivoza/src/main/java/com/brivoza/system/kernel/RemoteEnv.java",
    "001_com/src/main/java/com/brivoza/system/kernel/ADFSessionManager.java",
    "002_brivoza/src/main/java/com/brivoza/system/security/proxy/SecurityServerProxyImpl.java",
    "004_connector/src/main/java/com/brivoza/system/connector/UserSession.java",
    "001_com/src/main/java/com/brivoza/system/connector/JDEMathNumeric.java",
    "001_com/src/main/java/com/brivoza/system/connector/CallObjectExceptionHandler.java",
    "001_com/src/main/java/com/brivoza/system/connector/CheckVer.java",
    "001_com/src/main/java/com/brivoza/system/connector/OneWorldVersion.java",
}
KEEP_OUT = {
    # files that can't be made to compile: path -> reason (see the README)
}

def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)

files = run(["git", "ls-files", "-co", "--exclude-standard", "*.java"]).stdout.split()
first = set(run(["git", "ls-tree", "-r", "--name-only", run(["git", "rev-list", "--max-parents=0", "HEAD"]).stdout.split()[0]]).stdout.split())
parts = [f for f in files if re.match(r"^0\d\d_\w+/src/main/java/", f) and os.path.isfile(f)]
stubs = [f for f in files if f.startswith("stubs/") and os.path.isfile(f)]
tmp = tempfile.mkdtemp(prefix="leftout.")
out = os.path.join(tmp, "cp.txt")
run(["mvn", "-q", "-o", "dependency:build-classpath", f"-Dmdep.outputFile={out}"])
if not os.path.exists(out):
    sys.exit("no Maven classpath; left-out.txt is unchanged")
cp = open(out).read().strip()

reasons = collections.defaultdict(collections.Counter)
def compile_set(chosen):
    with open(os.path.join(tmp, "srcs.txt"), "w") as f:
        f.write("\n".join(chosen))
    r = run(["javac", "-d", os.path.join(tmp, "out"), "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs",
             "1000000", "-implicit:none", "-cp", cp, "@" + os.path.join(tmp, "srcs.txt")])
    lines = (r.stdout + r.stderr).splitlines()
    bad = set()
    for i, l in enumerate(lines):
        m = re.match(r"^(.*\.java):\d+: error: (.*)$", l)
        if not m:
            continue
        bad.add(m.group(1))
        sym = ""
        for l2 in lines[i + 1:i + 5]:
            s = re.match(r"^\s*symbol:\s*(?:class|interface|variable)\s+([A-Z]\w*)", l2)
            if s:
                sym = s.group(1)
                break
        p = re.match(r"package ([\w.]+) does not exist", m.group(2))
        sym = p.group(1) if p else sym
        if sym and not reasons[m.group(1)]:
            pass
        if sym:
            reasons[m.group(1)][sym] += 1
        elif not reasons[m.group(1)]:
            reasons[m.group(1)]["(" + m.group(2)[:60] + ")"] += 1
    return bad, r.returncode

chosen = [f for f in parts if f not in SECOND and f not in KEEP_OUT] + stubs
out_files = {}
rnd = 0
while True:
    rnd += 1
    bad, rc = compile_set(chosen)
    print(f"round {rnd}: {len(chosen)} files, {len(bad)} with errors", file=sys.stderr)
    if rc == 0:
        break
    if not bad:
        sys.exit("javac failed without naming a file; left-out.txt is unchanged")
    if any(b.startswith("stubs/") for b in bad):
        print("stubs/ does not compile:", [b for b in bad if b.startswith("stubs/")], file=sys.stderr)
    for b in bad:
        out_files[b] = rnd
    chosen = [f for f in chosen if f not in bad or f.startswith("stubs/")]
    if all(f.startswith("stubs/") for f in bad):
        sys.exit(1)

groups = collections.defaultdict(list)
for f, rnd in out_files.items():
    if f not in first:
        groups[("(added files that wait for left-out ones)", True)].append((f, "uses " + ", ".join(s for s, _ in reasons[f].most_common(3))))
        continue
    top = [s for s, _ in reasons[f].most_common(4)]
    key = "needs " + ", ".join(top) if rnd == 1 else "uses files that are left out (" + ", ".join(top[:3]) + ")"
    pkg = os.path.dirname(f).split("/java/", 1)[1].replace("/", ".")
    groups[(pkg, rnd > 1)].append((f, key))
with open("left-out.txt.tmp", "w") as o:
    o.write("# Files of the first commit that the build does not compile (repo-relative paths).\n"
            "# Made by .ci/left-out.py; the comment above each file gives the missing types its errors name.\n\n")
    o.write("# second copy of a class that another part also holds (the copy that the callers compile against is built)\n")
    o.write("\n".join(sorted(SECOND)) + "\n\n")
    for f, why in sorted(KEEP_OUT.items()):
        o.write(f"# can't be compiled: {why}\n{f}\n")
    for (pkg, later), fs in sorted(groups.items()):
        o.write(f"\n# {pkg}\n")
        for f, key in sorted(fs):
            o.write(f"# {key}\n{f}\n")
print(f"left out: {len(out_files)} files; compiled: {len(chosen)}", file=sys.stderr)
os.replace("left-out.txt.tmp", "left-out.txt")

#!/usr/bin/env python3
"""Compiles, and puts each file of src/main/java that fails on out-of-build.txt with its first error,
until the build compiles. Lines that say "stays out:" are kept as they are.

Usage: python3 buildtools/update-out-of-build.py [--retry]   (--retry first takes back every failing
entry, so that files that compile now come in again)"""
import re, subprocess, sys, os

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "out-of-build.txt")
HEADER = ("# Files of src/main/java that the build does not compile yet (buildtools/Prepare.java leaves them out).\n"
          "# One a line: the path, a tab, the reason (the first compile error, or \"stays out: ...\").\n"
          "# It shrinks as the app is joined; buildtools/update-out-of-build.py refreshes it.\n")
ERR = re.compile(r"^\[ERROR\] (?:file://)?\S*?target/src-build/(\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)?:?\s*(.*)$")


def load():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            if line.startswith("src/"):
                path, _, reason = line.rstrip("\n").partition("\t")
                entries[path] = reason
    return entries


def save(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def compile_once():
    run = subprocess.run(["mvn", "-o", "-q", "-B", "compile"], cwd=ROOT, capture_output=True, text=True)
    log = run.stdout + run.stderr
    open(os.path.join(ROOT, "target", "compile.log"), "w").write(log)
    failures = {}
    lines = log.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m:
            path = "src/main/java/" + m.group(1)
            reason = (m.group(4) or "").strip()
            if reason == "cannot find symbol" and i + 1 < len(lines) and "symbol:" in lines[i + 1]:
                reason += ": " + " ".join(lines[i + 1].split()[1:])
            failures.setdefault(path, reason[:300])
    return run.returncode, failures, log


def main():
    entries = load()
    if "--retry" in sys.argv:
        entries = {p: r for p, r in entries.items() if r.startswith("stays out:")}
        save(entries)
    for round_no in range(1, 200):
        rc, failures, log = compile_once()
        print(f"round {round_no}: rc={rc}, {len(failures)} failing files, {len(entries)} out", flush=True)
        if rc == 0:
            break
        if not failures:
            sys.stderr.write(log[-5000:])
            sys.exit(1)
        for path, reason in failures.items():
            entries[path] = reason
        save(entries)
    save(entries)


if __name__ == "__main__":
    main()

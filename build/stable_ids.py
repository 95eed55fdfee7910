"""Prints an aapt2 --stable-ids file from the committed R.java, so every app resource keeps its id."""
import re, sys

src, pkg = open(sys.argv[1], encoding="utf-8").read(), sys.argv[2]
for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
    kind = m.group(1)
    if kind == "styleable":
        continue
    for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", m.group(2)):
        print(f"{pkg}:{kind}/{name} = 0x{int(value) & 0xffffffff:08x}")

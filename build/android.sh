#!/usr/bin/env bash
# The Android steps of the Maven build that no served plugin does (see pom.xml):
#   unpack: unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}, put its
#           classes into target/classes (test AARs: target/test-classes) and fit its resources to aapt1;
#   aapt:   compile src/main/res with the AARs' res into target/resources.ap_ and write the R classes
#           (the app's and each library's) into the staged sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

fix_res() { # aapt1 knows neither the <id/> shorthand nor API 31's android:lStar
  [ -d "$1/res" ] || return 0
  # nor anything newer than its framework-res (API 29): those folders have base versions
  find "$1/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$1/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' -e 's#android:lStar="[^"]*"##g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # and it wants a "+" on an id that a layout names before its definition
  find "$1/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  # nor <macro>: put each macro's value in place of its references
  python3 - "$1/res" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
if macros:
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
PY
}

unpack() { # $1: main|test, $2: classes folder
  mkdir -p "$2/META-INF/aars"
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar) x="$T/aar-x/$1/$(basename "$aar" .aar)"
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -q -o "$aar" -d "$x" && fix_res "$x"
    fi
    if [ ! -e "$2/META-INF/aars/$n" ]; then
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
      done
      touch "$2/META-INF/aars/$n"
    fi
  done
}

aapt_package() {
  local res=(-S src/main/res) pkgs=()
  for x in "$T"/aar-x/main/*/; do
    [ -d "$x/res" ] && res+=(-S "$x/res")
    if [ -s "$x/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
  local extra
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.elsanex.yunshu$' | paste -sd: -)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$FRAMEWORK" -J "$T/src/main" -F "$T/resources.ap_" --extra-packages "$extra"
  # The dropped android:lStar keeps its R name, pointing at the app-level lStar of the same styleable.
  grep -rl 'ColorStateListItem_lStar' "$T/src/main" --include=R.java | xargs -r sed -i \
    's#^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#'
}

case "$1" in
  unpack) unpack main "$T/classes"; unpack test "$T/test-classes" ;;
  aapt) aapt_package ;;
esac

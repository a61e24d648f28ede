#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test ones into target/test-classes),
# collects their resources and makes R with Debian's aapt. Called by Maven in generate-sources.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
work="$target/aar-unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
stamp="$work/.done"
list="$(ls "$target/aars" "$target/aars-test" 2>/dev/null | sort | md5sum | cut -d' ' -f1)"

if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ]; then
  rm -rf "$work"; mkdir -p "$work/res" "$target/classes" "$target/test-classes"
  : > "$work/packages"
  unpack() { # aar, classes dir, keep resources
    local aar="$1" out="$2" name; name="$(basename "$aar" .aar)"
    local dir="$work/x/$name"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"; done
    if [ "$3" = yes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$work/res/$name"
      if [ -s "$dir/R.txt" ]; then
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$work/packages"
      fi
    fi
  }
  for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes" yes; done
  for aar in "$target"/aars-test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$target/aars/$(basename "$aar")" ] && unpack "$aar" "$target/test-classes" no
  done
  rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
  # aapt v1 rejects some forms newer AARs use
  find "$work/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g'
  find "$work/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  echo "$list" > "$stamp"
fi

res_args=(-S "$base/src/main/res")
for d in "$work"/res/*; do res_args+=(-S "$d"); done
extra="$(sort -u "$work/packages" | grep -v '^$' | paste -sd: -)"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
cp "$base/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-crunch -M "$target/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" --custom-package cn.torretia.newmymvpkotlin \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

#!/bin/bash
# Unpacks each AAR dependency, puts its classes beside the app's and makes R for the app and its libraries with aapt.
set -e
cd target
mkdir -p classes generated-sources/r
res=""; pkgs=""
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${pkgs#:}" -F resources.ap_

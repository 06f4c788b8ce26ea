#!/bin/sh
# Unpacks deps.lock into target/classes; aapt makes res.apk and the AARs' R classes.
set -e
mkdir -p target/libs target/gen target/classes
cd target
for a in $(cat ../deps.lock); do
  f=libs/$(echo $a | awk -F: '{print $2 "-" $3 "." $4}')
  [ -f $f ] || mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=libs
  case $f in *.jar) unzip -qo $f -d classes; continue;; esac
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -J gen -F res.apk \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:}
javac -d classes $(find gen -name R.java)

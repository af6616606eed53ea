#!/bin/bash
# Builds target/app.apk with the ids of R.java and checks that its resources are just those of R.
set -e
jar=target/android-all-14-robolectric-10818077.jar
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
javac -cp $jar -d target/classes $(find src/main/java -name '*.java')
awk '/final class/ { t = $5 } /static int/ { n = $4
    while (match(n, /_[A-Z]/)) n = substr(n, 1, RSTART - 1) "." substr(n, RSTART + 1)
    printf "com.sellerex.books23778:%s/%s = 0x%x\n", t, n, $6 }' src/main/java/com/sellerex/books23778/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
aapt2 dump resources target/app.apk | awk '$1 == "resource" { print "com.sellerex.books23778:" $3 " = " $2 }' | diff target/ids.txt -

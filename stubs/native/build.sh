#!/usr/bin/env bash
# Builds the libwymedia stand-in (wymedia.c) for this host (x86_64 or arm64) into the directory
# given as the first argument, as libwymedia.so. JAVA_HOME, if unset or without jni.h, is taken
# from the javac on the PATH.
set -euo pipefail
out=$1; here=$(cd "$(dirname "$0")" && pwd)
if [ ! -f "${JAVA_HOME:-}/include/jni.h" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
[ "$out/libwymedia.so" -nt "$here/wymedia.c" ] && exit 0
gcc -shared -fPIC -O2 -Wall -std=gnu11 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libwymedia.so" "$here/wymedia.c" -lpthread

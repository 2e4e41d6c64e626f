#!/usr/bin/env python3
"""Writes placeholder art: one solid-colour PNG per name (the art itself is missing).

usage: placeholder_png.py <res folder, e.g. src/main/res/mipmap-xhdpi> <name> [<name> ...]
The colour comes from the name, so the same name always gives the same file, and
pairs such as x_normal / x_press get different colours. Colours are light enough
for dark text on them.
"""
import colorsys, hashlib, os, struct, sys, zlib

SIZE = 48


def colour(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    hue = (h & 0xffff) / 65536.0
    light = 0.62 + ((h >> 16) & 0x3f) / 63.0 * 0.2
    r, g, b = colorsys.hls_to_rgb(hue, light, 0.6)
    return bytes([int(r * 255), int(g * 255), int(b * 255)])


def png(rgb):
    row = b'\x00' + rgb * SIZE
    raw = zlib.compress(row * SIZE, 9)

    def chunk(kind, data):
        body = kind + data
        return struct.pack('>I', len(data)) + body + struct.pack('>I', zlib.crc32(body) & 0xffffffff)
    head = struct.pack('>IIBBBBB', SIZE, SIZE, 8, 2, 0, 0, 0)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', head) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')


def main():
    folder = sys.argv[1]
    os.makedirs(folder, exist_ok=True)
    for name in sys.argv[2:]:
        with open(os.path.join(folder, name + '.png'), 'wb') as f:
            f.write(png(colour(name)))


if __name__ == '__main__':
    main()

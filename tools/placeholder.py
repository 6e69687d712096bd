#!/usr/bin/env python3
# Writes a placeholder PNG: one solid shape (rect or circle) of one colour on a clear ground.
# usage: placeholder.py out.png WIDTHxHEIGHT RRGGBB [rect|circle]
import struct, sys, zlib

out, size, colour = sys.argv[1:4]
shape = sys.argv[4] if len(sys.argv) > 4 else 'rect'
w, h = (int(n) for n in size.split('x'))
rgba = bytes.fromhex(colour) + b'\xff'
clear = b'\0\0\0\0'

def inside(x, y):
	if shape == 'circle':
		return ((x + 0.5 - w / 2) / (w / 2)) ** 2 + ((y + 0.5 - h / 2) / (h / 2)) ** 2 <= 1
	return True

rows = b''.join(b'\0' + b''.join(rgba if inside(x, y) else clear for x in range(w)) for y in range(h))

def chunk(kind, data):
	return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

with open(out, 'wb') as f:
	f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
		+ chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

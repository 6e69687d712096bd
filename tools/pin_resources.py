#!/usr/bin/env python3
# Writes src/main/res/values/public.xml and ids.xml so that aapt gives every resource
# that res/ defines the number that the given R.java holds for it.
import os, re, xml.etree.ElementTree as ET

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, 'src/main/res')
rjava = os.path.join(top, 'src/main/java/com/brivirex/xi_ha_xue_che/student/activity/R.java')
generated = ('public.xml', 'ids.xml')

ids = {}
kind = None
for line in open(rjava, encoding='utf-8'):
	m = re.match(r'\s*public static final class (\w+)', line)
	if m:
		kind = m.group(1)
		continue
	m = re.match(r'\s*public static final int (\w+) = (0x7f[0-9a-f]{6});', line)
	if m and kind != 'styleable':
		ids[(kind, m.group(1))] = m.group(2)

defined = set()
view_ids = set()
value_tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
	'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}
for folder in sorted(os.listdir(res)):
	kind = folder.split('-')[0]
	for name in sorted(os.listdir(os.path.join(res, folder))):
		path = os.path.join(res, folder, name)
		if kind == 'values':
			if name in generated:
				continue
			for el in ET.parse(path).getroot().iter():
				t = value_tags.get(el.tag, el.get('type') if el.tag == 'item' else None)
				if t and el.get('name') and not el.get('name').startswith('android:'):
					defined.add((t, el.get('name')))
			continue
		defined.add((kind, name.split('.')[0]))
		if name.endswith('.xml'):
			view_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))

view_ids = sorted(n for n in view_ids if ('id', n) in ids)
defined.update(('id', n) for n in view_ids)
with open(os.path.join(res, 'values/ids.xml'), 'w', encoding='utf-8') as out:
	out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
	out.writelines('\t<item type="id" name="%s"/>\n' % n for n in view_ids)
	out.write('</resources>\n')
with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as out:
	out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
	for kind, name in sorted(defined):
		key = (kind, name.replace('.', '_'))
		if key in ids:
			out.write('\t<public type="%s" name="%s" id="%s"/>\n' % (kind, name, ids[key]))
	out.write('</resources>\n')

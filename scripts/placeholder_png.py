#!/usr/bin/env python3
"""Writes placeholder art: one solid-colour PNG per name (the art itself is missing).

usage: placeholder_png.py <res folder, e.g. src/main/res/mipmap-xhdpi> <name> [<name> ...]
The colour comes from the name, so the same name always gives the same file, and
pairs such as x_normal / x_press get different colours. Colours are light enough
for dark text on them.
A name in WORDS is shown by a clickable control that has no text of its own (a back
button, a photo adder, play and pause, ...): its square also carries that word in dark
text, sized to be read where the control shows it (SIZES gives those not drawn 48 px
square). Images that only show keep the plain square.
Rendering a word needs PIL and a CJK font (Debian's python3-pil and fonts-wqy-zenhei;
run it with /usr/bin/python3); plain names need neither, nor does the build, which
only reads the PNGs written here.
"""
import colorsys, hashlib, os, struct, sys, zlib

SIZE = 48
FONT = '/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc'
INK = (17, 17, 17)
WORDS = {
    'top1': '返回', 'back': '返回', 'icon_back': '返回',
    'photo_more': '添加', 'photo1': '拍照', 'photo2': '拍照', 'photo3': '拍照', 'photo4': '拍照',
    'twomain': '拍照',
    'play': '播放', 'stop': '暂停', 'sorry': '确定',
    'jiahao': '新增', 'search': '搜索', 'wrong': '清除',
    'img_yes_normal': '是', 'img_yes_press': '是', 'img_no_normal': '否', 'img_no_press': '否',
    'daigai': '整改',
    'zhenggaijige': '合格', 'zhenggaijige1': '合格', 'zhenggainojige': '不合格', 'zhenggainojige1': '不合格',
    'signednormal': '已完成', 'signedpress': '已完成', 'unsignenormal': '未完成', 'unsignedpress': '未完成',
    'auditednormal': '待审核', 'auditedpress': '待审核', 'passthroughnormal': '通过', 'passthroughpress': '通过',
    'failedpassnormal': '未通过', 'failedpasspress': '未通过',
    'logo_share': '分享', 'wechatpay': '微信',
    'yincangpassword': '显示', 'mingpassword': '隐藏',
}
# The status filter's images sit in 100x40 dp slots: drawn that size, their words stay legible.
SIZES = {n: (100, 40) for n in ('signednormal', 'signedpress', 'unsignenormal', 'unsignedpress',
                                'auditednormal', 'auditedpress', 'passthroughnormal', 'passthroughpress',
                                'failedpassnormal', 'failedpasspress')}
# These are shown 24 dp wide (padded 40/48 dp buttons, 24 dp clear icons): drawn at 24 px in the
# font's 12 px bitmap face, their two characters stay sharp.
SIZES.update({n: (24, 24) for n in ('back', 'icon_back', 'jiahao', 'search', 'wrong')})
# The password eye fills a 48x32 dp slot: its word tells what a tap does, by the state shown.
SIZES.update({n: (48, 32) for n in ('yincangpassword', 'mingpassword')})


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


def worded(rgb, word, size, path):
    from PIL import Image, ImageDraw, ImageFont
    w, h = size
    if h <= 24:
        font = ImageFont.truetype(FONT, 12, index=2)  # WenQuanYi Zen Hei Sharp
    else:
        font = ImageFont.truetype(FONT, min((w - 4) // len(word), h * 3 // 5))
    img = Image.new('RGB', size, tuple(rgb))
    ImageDraw.Draw(img).text((w / 2, h / 2), word, font=font, fill=INK, anchor='mm')
    img.quantize(16).save(path, optimize=True)


def main():
    folder = sys.argv[1]
    os.makedirs(folder, exist_ok=True)
    for name in sys.argv[2:]:
        path = os.path.join(folder, name + '.png')
        if name in WORDS:
            worded(colour(name), WORDS[name], SIZES.get(name, (SIZE, SIZE)), path)
            continue
        with open(path, 'wb') as f:
            f.write(png(colour(name)))


if __name__ == '__main__':
    main()

#!/usr/bin/env python3
"""Builds the bundled databases in src/main/assets/db (zh.db, dictionaries.db, thumbnails.db).

Run from anywhere: python3 tools/make-db.py. Only the standard library is used (sqlite3, zlib).
The schemas are the ones the hand-written Room *_Impl classes create and validate; each file
carries room_master_table with the same identity hash and user_version = the database version,
so Room opens a copied file as it is. The hashes printed at the end must match the *_Impl classes.
"""
import hashlib
import os
import sqlite3
import struct
import unicodedata
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'db')
VERSION = 1

VOCABULARIES = [
    "CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `name` TEXT, `subscription` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `words` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `word` TEXT, `chinese` TEXT, `pronounce` TEXT, `keyword` TEXT)",
    "CREATE INDEX IF NOT EXISTS `index_words__id` ON `words` (`_id`)",
    "CREATE INDEX IF NOT EXISTS `index_words_book_id` ON `words` (`book_id`)",
    "CREATE INDEX IF NOT EXISTS `index_words_word` ON `words` (`word`)",
    "CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL)",
    "CREATE INDEX IF NOT EXISTS `index_favorite_id` ON `favorite` (`id`)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_word_id` ON `favorite` (`word_id`)",
]
DICTIONARIES = [
    "CREATE TABLE IF NOT EXISTS `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT)",
    "CREATE INDEX IF NOT EXISTS `phrase_index` ON `translate` (`phrase`)",
]
THUMBNAILS = [
    "CREATE TABLE IF NOT EXISTS `thumbnail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `thumbnail_word` TEXT, `thumb1` BLOB, `thumb2` BLOB, `thumb3` BLOB, `thumb4` BLOB)",
    "CREATE INDEX IF NOT EXISTS `word_asc` ON `thumbnail` (`word`)",
]
# settings.db is not bundled: Room creates it on first use. Its schema is listed for the hash only.
SETTINGS = [
    "CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `time` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_text` ON `search_history` (`text`)",
    "CREATE INDEX IF NOT EXISTS `index_search_history_time` ON `search_history` (`time`)",
    "CREATE TABLE IF NOT EXISTS `translation_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `Translation` TEXT, `from` TEXT, `to` TEXT, `time` INTEGER NOT NULL)",
    "CREATE INDEX IF NOT EXISTS `index_translation_history_time` ON `translation_history` (`time`)",
    "CREATE INDEX IF NOT EXISTS `index_translation_history_word` ON `translation_history` (`word`)",
]

# (_id, category, name, subscription). Categories and names are the keys BookCategories knows.
# Book 1 is the favourites book: it has no rows in words, its words come from favorite.
BOOKS = [
    (1, '즐겨찾기', '내가 즐겨찾는 단어장', 1),
    (2, '초중고탈출', '초보탈출', 1),
    (3, '초중고탈출', '중딩탈출', 0),
    (4, '공무원편입', '필수어휘', 0),
]

# (book_id, characters, pinyin, keyword, meaning, dictionary translations). Word.getPinyin reads
# `word`, the key of the dictionary and thumbnail rows: the pinyin without tones. getChinese reads
# `chinese` (the characters the study screen shows), getPronounce reads `pronounce` (the toned pinyin).
WORDS = [
    (2, '你好', 'nǐ hǎo', 'hello', 'hello; how do you do', ['hello', 'hi']),
    (2, '谢谢', 'xièxie', 'thanks', 'to thank; thank you', ['thank you', 'thanks']),
    (2, '再见', 'zàijiàn', 'goodbye', 'goodbye; see you again', ['goodbye', 'see you']),
    (2, '我', 'wǒ', 'I', 'I; me', ['I', 'me']),
    (2, '你', 'nǐ', 'you', 'you (singular)', ['you']),
    (2, '他', 'tā', 'he', 'he; him', ['he', 'him']),
    (2, '是', 'shì', 'be', 'to be; yes', ['to be', 'yes']),
    (2, '不', 'bù', 'not', 'not; no', ['not', 'no']),
    (2, '人', 'rén', 'person', 'person; people', ['person', 'people']),
    (2, '大', 'dà', 'big', 'big; large', ['big', 'large']),
    (2, '小', 'xiǎo', 'small', 'small; little', ['small', 'little']),
    (2, '好', 'hǎo', 'good', 'good; well', ['good', 'well']),
    (3, '学生', 'xuésheng', 'student', 'student; pupil', ['student', 'pupil']),
    (3, '老师', 'lǎoshī', 'teacher', 'teacher', ['teacher']),
    (3, '学校', 'xuéxiào', 'school', 'school', ['school']),
    (3, '朋友', 'péngyou', 'friend', 'friend', ['friend']),
    (3, '中国', 'Zhōngguó', 'China', 'China', ['China']),
    (3, '汉语', 'Hànyǔ', 'Chinese', 'Chinese language', ['Chinese language', 'Mandarin']),
    (3, '书', 'shū', 'book', 'book', ['book']),
    (3, '水', 'shuǐ', 'water', 'water', ['water']),
    (3, '吃', 'chī', 'eat', 'to eat', ['to eat']),
    (3, '喝', 'hē', 'drink', 'to drink', ['to drink']),
    (3, '看', 'kàn', 'look', 'to look; to see; to read', ['to look', 'to see', 'to read']),
    (3, '说', 'shuō', 'speak', 'to speak; to say', ['to speak', 'to say']),
    (4, '今天', 'jīntiān', 'today', 'today', ['today']),
    (4, '明天', 'míngtiān', 'tomorrow', 'tomorrow', ['tomorrow']),
    (4, '昨天', 'zuótiān', 'yesterday', 'yesterday', ['yesterday']),
    (4, '时间', 'shíjiān', 'time', 'time; period', ['time', 'period']),
    (4, '工作', 'gōngzuò', 'work', 'to work; job', ['to work', 'job']),
    (4, '医生', 'yīshēng', 'doctor', 'doctor', ['doctor']),
    (4, '医院', 'yīyuàn', 'hospital', 'hospital', ['hospital']),
    (4, '飞机', 'fēijī', 'airplane', 'airplane', ['airplane', 'plane']),
    (4, '天气', 'tiānqì', 'weather', 'weather', ['weather']),
    (4, '喜欢', 'xǐhuan', 'like', 'to like; to be fond of', ['to like', 'to be fond of']),
    (4, '电脑', 'diànnǎo', 'computer', 'computer', ['computer']),
    (4, '漂亮', 'piàoliang', 'pretty', 'pretty; beautiful', ['pretty', 'beautiful']),
]

# Colours for the placeholder thumbnails, taken in turn: one solid square each.
COLOURS = [(0xE5, 0x39, 0x35), (0x1E, 0x88, 0xE5), (0x43, 0xA0, 0x47), (0xFB, 0x8C, 0x00),
           (0x8E, 0x24, 0xAA), (0x00, 0x89, 0x7B)]


def identity_hash(statements):
    return hashlib.md5('\n'.join(statements).encode('utf-8')).hexdigest()


def solid_png(rgb, size=32):
    """A size x size PNG of one colour (8-bit RGB, no filter)."""
    def chunk(kind, data):
        body = kind + data
        return struct.pack('>I', len(data)) + body + struct.pack('>I', zlib.crc32(body) & 0xffffffff)
    raw = (b'\x00' + bytes(rgb) * size) * size
    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9))
            + chunk(b'IEND', b''))


def create(name, statements, fill):
    path = os.path.join(OUT, name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute('PRAGMA page_size = 1024')  # small pages keep the nearly empty files small
    for sql in statements:
        db.execute(sql)
    db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
               (identity_hash(statements),))
    fill(db)
    db.execute('PRAGMA user_version = %d' % VERSION)
    db.commit()
    db.execute('VACUUM')
    db.close()


def key(w):
    return unicodedata.normalize('NFD', w[2]).encode('ascii', 'ignore').decode().replace(' ', '').lower()


def fill_vocabularies(db):
    db.executemany("INSERT INTO books (_id, category, name, subscription) VALUES (?, ?, ?, ?)", BOOKS)
    db.executemany("INSERT INTO words (_id, book_id, word, chinese, pronounce, keyword) VALUES (?, ?, ?, ?, ?, ?)",
                   [(i + 1, w[0], key(w), w[1], w[2], w[3]) for i, w in enumerate(WORDS)])


def fill_dictionaries(db):
    # translates holds the entries joined with "|" (PipeListConverter); desc holds the pinyin.
    db.executemany("INSERT INTO translate (_id, language, phrase, translates, `desc`) VALUES (?, ?, ?, ?, ?)",
                   [(i + 1, 'zh', key(w), '|'.join(w[5]), w[2]) for i, w in enumerate(WORDS)])


def fill_thumbnails(db):
    rows = []
    for i, w in enumerate(WORDS):
        png = solid_png(COLOURS[i % len(COLOURS)])
        rows.append((i + 1, key(w), w[1], png, png, png, png))
    db.executemany("INSERT INTO thumbnail (id, word, thumbnail_word, thumb1, thumb2, thumb3, thumb4) "
                   "VALUES (?, ?, ?, ?, ?, ?, ?)", rows)


if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    create('zh.db', VOCABULARIES, fill_vocabularies)
    create('dictionaries.db', DICTIONARIES, fill_dictionaries)
    create('thumbnails.db', THUMBNAILS, fill_thumbnails)
    for label, statements in (('VocabulariesDatabases', VOCABULARIES), ('DictionariesDatabases', DICTIONARIES),
                              ('ThumbnailsDatabases', THUMBNAILS), ('SettingsDatabases', SETTINGS)):
        print('%s identity hash: %s' % (label, identity_hash(statements)))

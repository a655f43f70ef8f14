-- The app's messages database: DbHelper.createDataBase runs this script once, statement by statement.
CREATE TABLE savedmsgs (sid INTEGER NOT NULL, tablename TEXT NOT NULL, msg TEXT, UNIQUE (sid, tablename));
CREATE TABLE ymsglove (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ymsglove (sid, msg) VALUES (1, 'You are my today and all of my tomorrows.'), (2, 'Every love story is beautiful, but ours is my favourite.'), (3, 'I did not fall in love with you for the way you look or the things you say. I fell in love with the quiet way you listen, the way you laugh at my worst jokes, the way you stay when it would be easier to leave, and the way every ordinary day feels like a small celebration when you are in it.');
CREATE TABLE ymsgmotivational (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ymsgmotivational (sid, msg) VALUES (1, 'Dream big. Start small. Act now.'), (2, 'The only way to fail is to stop trying.'), (3, 'Small steps every day add up to big results.');
CREATE TABLE ymsgsarcasm (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ymsgsarcasm (sid, msg) VALUES (1, 'I am not lazy, I am on energy saving mode.'), (2, 'Sure, I would love to help. Right after I finish ignoring you.'), (3, 'My silence is just me not wanting to explain again.');
CREATE TABLE ygymquotes (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ygymquotes (sid, msg) VALUES (1, 'Sweat is just fat crying.'), (2, 'No pain, no gain. Shut up and train.'), (3, 'The body achieves what the mind believes.');
CREATE TABLE ymotherquotes (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ymotherquotes (sid, msg) VALUES (1, 'A mother is your first friend and your best friend.'), (2, 'Home is wherever my mom is.'), (3, 'My mother is my root, my foundation.');
CREATE TABLE ymsgattitudegirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ymsgattitudegirls (sid, msg) VALUES (1, 'I am a limited edition, not everyone gets me.'), (2, 'Queens do not compete, they inspire.'), (3, 'My attitude depends on how you treat me.');
CREATE TABLE ybirthdaystatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ybirthdaystatus (sid, msg) VALUES (1, 'Happy birthday! May your year be as bright as your smile.'), (2, 'Another year older, another year wiser. Cheers!'), (3, 'Wishing you a day full of cake and laughter.');
CREATE TABLE yfriendshipstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO yfriendshipstatus (sid, msg) VALUES (1, 'A true friend is the best possession.'), (2, 'Friends are the family we choose.'), (3, 'We will be friends until we are old and senile. Then we will be new friends.');
CREATE TABLE yfatherstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO yfatherstatus (sid, msg) VALUES (1, 'My father gave me the greatest gift: he believed in me.'), (2, 'Dad, my first hero and forever my friend.'), (3, 'Behind every good kid is a great dad.');
CREATE TABLE yfunnystatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO yfunnystatus (sid, msg) VALUES (1, 'I told my wifi we need to talk. It disconnected.'), (2, 'My bed and I are perfect for each other.'), (3, 'I am on a seafood diet. I see food and I eat it.');
CREATE TABLE ysadstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ysadstatus (sid, msg) VALUES (1, 'Some goodbyes never stop hurting.'), (2, 'Tears are words the heart cannot say.'), (3, 'I smile so nobody asks why I am sad.');
CREATE TABLE ylifestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ylifestatus (sid, msg) VALUES (1, 'Life is short. Smile while you still have teeth.'), (2, 'Enjoy the little things in life.'), (3, 'Life is a song:
sing it.
Life is a game:
play it.
Life is a challenge:
meet it.
Life is a dream:
realize it.
Life is love:
enjoy it.');
CREATE TABLE ybreakupstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ybreakupstatus (sid, msg) VALUES (1, 'Some people are meant to fall in love, not to be together.'), (2, 'I am not sad you left, I am sad I let you in.'), (3, 'Letting go is also a kind of love.');
CREATE TABLE ycoolstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ycoolstatus (sid, msg) VALUES (1, 'Too cool to care.'), (2, 'Born to stand out, not to fit in.'), (3, 'Keep calm and stay cool.');
CREATE TABLE ycutestatusgirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ycutestatusgirls (sid, msg) VALUES (1, 'Sweet as sugar, hard as ice.'), (2, 'Cute but psycho, but still cute.'), (3, 'Smile, it confuses people.');
CREATE TABLE yangrystatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO yangrystatus (sid, msg) VALUES (1, 'Do not test my patience, it has limits.'), (2, 'Silence is the best answer to an angry heart.'), (3, 'Anger is one letter short of danger.');
CREATE TABLE ynaturestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ynaturestatus (sid, msg) VALUES (1, 'Look deep into nature and you will understand everything better.'), (2, 'The earth has music for those who listen.'), (3, 'Nature does not hurry, yet everything is done.');
CREATE TABLE ygodstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO ygodstatus (sid, msg) VALUES (1, 'God is with me, so I fear nothing.'), (2, 'Faith makes all things possible.'), (3, 'When I pray, coincidences happen.');
CREATE TABLE zattitudestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zattitudestatus (sid, msg) VALUES (1, 'मेरा स्टाइल मेरी पहचान है।'), (2, 'हम वो हैं जो भीड़ में भी अलग दिखते हैं।'), (3, 'अपना अंदाज़ ही सबसे अलग है।');
CREATE TABLE zdostistatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zdostistatus (sid, msg) VALUES (1, 'दोस्ती वो है जो हर हाल में साथ निभाए।'), (2, 'सच्चा दोस्त ज़िंदगी का सबसे बड़ा तोहफा है।'), (3, 'यारों के बिना ज़िंदगी अधूरी है।');
CREATE TABLE zfunnystatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zfunnystatus (sid, msg) VALUES (1, 'पढ़ाई और मैं, दोनों एक दूसरे से दूर रहते हैं।'), (2, 'सुबह उठना दुनिया का सबसे मुश्किल काम है।'), (3, 'मेरा फोन मुझसे ज़्यादा सोता है।');
CREATE TABLE zmsgattitudegirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zmsgattitudegirls (sid, msg) VALUES (1, 'मैं किसी की कॉपी नहीं, खुद एक ब्रांड हूँ।'), (2, 'लड़की हूँ, कमज़ोर नहीं।'), (3, 'मेरी मुस्कान ही मेरा हथियार है।');
CREATE TABLE zlovestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zlovestatus (sid, msg) VALUES (1, 'तुम मेरी हर दुआ में शामिल हो।'), (2, 'प्यार वो एहसास है जो शब्दों में नहीं आता।'), (3, 'तुम्हारे बिना हर सुबह अधूरी लगती है, हर शाम सूनी लगती है और हर रात लंबी लगती है। तुम पास हो तो हर पल खास लगता है, हर बात मीठी लगती है और हर सपना सच लगता है। बस यूँ ही हमेशा मेरे साथ रहना, यही मेरी सबसे बड़ी ख्वाहिश है।');
CREATE TABLE zsadstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zsadstatus (sid, msg) VALUES (1, 'कुछ दर्द कभी कम नहीं होते।'), (2, 'आँसू वो बातें कहते हैं जो ज़ुबान नहीं कह पाती।'), (3, 'मुस्कुराता हूँ ताकि कोई वजह न पूछे।');
CREATE TABLE zmotherstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zmotherstatus (sid, msg) VALUES (1, 'माँ है तो सब कुछ है।'), (2, 'माँ की दुआ सबसे बड़ी दौलत है।'), (3, 'माँ के बिना घर, घर नहीं लगता।');
CREATE TABLE zfatherstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zfatherstatus (sid, msg) VALUES (1, 'पापा मेरे पहले हीरो हैं।'), (2, 'पिता का साया सबसे बड़ी छाँव है।'), (3, 'पापा की डाँट में भी प्यार छुपा होता है।');
CREATE TABLE zmsglovegirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zmsglovegirls (sid, msg) VALUES (1, 'तुम मेरे दिल की धड़कन हो।'), (2, 'तुम्हारी बातें मेरे चेहरे पर मुस्कान लाती हैं।'), (3, 'मेरा दिल बस तुम्हारा है।');
CREATE TABLE zmsgsadgirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zmsgsadgirls (sid, msg) VALUES (1, 'टूटे दिल की आवाज़ कोई नहीं सुनता।'), (2, 'उसने वादा किया था, पर निभाया नहीं।'), (3, 'अकेलापन अब आदत बन गया है।');
CREATE TABLE zlifestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zlifestatus (sid, msg) VALUES (1, 'ज़िंदगी छोटी है, खुलकर जियो।'), (2, 'हर दिन एक नई शुरुआत है।'), (3, 'मुश्किलें ही इंसान को मज़बूत बनाती हैं।');
CREATE TABLE zbirthdaystatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zbirthdaystatus (sid, msg) VALUES (1, 'जन्मदिन की ढेरों शुभकामनाएँ!'), (2, 'आपका हर सपना पूरा हो, जन्मदिन मुबारक।'), (3, 'खुश रहो, मुस्कुराते रहो, जन्मदिन मुबारक हो।');
CREATE TABLE zbewafastatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zbewafastatus (sid, msg) VALUES (1, 'बेवफा से वफ़ा की उम्मीद न कर।'), (2, 'उसने भरोसा तोड़ा, दिल नहीं।'), (3, 'बेवफाई का दर्द सबसे गहरा होता है।');
CREATE TABLE zcoolstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zcoolstatus (sid, msg) VALUES (1, 'हम कूल हैं, बस थोड़े अलग हैं।'), (2, 'टेंशन लेने का नहीं, देने का।'), (3, 'अपनी दुनिया में मस्त हैं हम।');
CREATE TABLE zonelinestatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zonelinestatus (sid, msg) VALUES (1, 'सपने वो नहीं जो सोते हुए देखे जाएँ।'), (2, 'वक़्त सबका बदलता है।'), (3, 'खुद पर भरोसा रखो।');
CREATE TABLE zfeelingstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zfeelingstatus (sid, msg) VALUES (1, 'कुछ एहसास बयाँ नहीं होते।'), (2, 'दिल की बात दिल ही जाने।'), (3, 'यादें कभी पुरानी नहीं होतीं।');
CREATE TABLE zcutestatusgirls (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zcutestatusgirls (sid, msg) VALUES (1, 'मैं प्यारी हूँ, थोड़ी नटखट भी।'), (2, 'मेरी मुस्कान सबसे प्यारी है।'), (3, 'चॉकलेट और मैं, सबसे अच्छे दोस्त।');
CREATE TABLE zgodstatus (sid INTEGER PRIMARY KEY, msg TEXT, views INTEGER NOT NULL DEFAULT 0);
INSERT INTO zgodstatus (sid, msg) VALUES (1, 'भगवान पर भरोसा रखो, सब अच्छा होगा।'), (2, 'जहाँ श्रद्धा है, वहाँ भगवान है।'), (3, 'प्रभु की कृपा से सब संभव है।');

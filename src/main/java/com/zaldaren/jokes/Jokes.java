/*
 * Holds a fixed collection of short joke and one-liner texts as string literals, kept in one
 * public array for other code to read. No method here picks, formats or filters them, so choosing
 * an entry and displaying it is up to whatever code reads the array.
 */
package com.zaldaren.jokes;

/**
 * Declares no constructor, so Java supplies a public no-argument one; instances carry no state of
 * their own, and the data is reached through the class as Jokes.jokes. The array is built when the
 * class is initialized, which reading the field triggers because an array is not a compile-time
 * constant.
 */
public class Jokes {
    /**
     * The final modifier only stops the reference from being reassigned, so any code can still
     * overwrite single entries, and the change is seen everywhere the array is shared. Indexes run
     * from 0 to jokes.length - 1; with a two-entry array, jokes[2] would throw
     * ArrayIndexOutOfBoundsException. A run of literals joined with + is one constant expression,
     * so it forms a single element, and blank lines between entries add none. Straight quotes
     * inside the text are escaped as \", while curly quotes, dashes and ellipses are written as
     * the characters themselves, so javac must read the file in an encoding that covers them, such
     * as UTF-8. Some entries end with a space.
     */
    public static final String[] jokes = {
            "\"Darling, am I the first man to make love to you?\" Her tone upon answering was slightly more than irritable. \"Of course you are!\" she said. \"And also the best, too. I don't know why you men always ask the same old ridiculous question.\"",

            "My mother-in-law was bitten by a dog yesterday. \"How is she now?\"- \"She's fine, but the dog died.\"",

            "A bum asks a man for $2. " +
                    "The man asked: \"Will you buy booze?\" The bum said: \"No.\" " +
                    "The man asked: \"Will you gamble it away?\" The bum said: \"No.\" " +
                    "Then the man asked: \"Will you come home with me, so my wife can see what happens to a man, who doesn't drink or gamble?\"",

            "\"Honey, my boss told me that I'm a beauty.\" – \"Really? Would you now agree with me that he is a pervert?\"",

            "A doctor and his wife are having a fight at the breakfast table. Husband says in rage: \"And you are no good in bed either!\" After sometime he realizes, he was nasty and calls home. She comes to the phone after many rings and the irritated husband says: \"What took you so long to answer the phone?\" She says: \"I was in bed.\" \"In bed this early, doing what?\" - \"Getting a second opinion!\"",

            "First guy (proudly): \"My wife's an angel!\" Second guy: \"You're lucky, mine's still alive.\"",

            "A guy was sitting in his chair when his wife smacks him with a rolled up newspaper. He looked at her and said: \"What was that for?\" His wife replied: \"I found a note in your pants pocket that said Loose Lucy on it.\" The guy said: \"Oh, that's not a girl, honey... That was the name of the horse I bet on for the race.\" The next day the guy’s wife hits him in the head with a frying pan. When he wakes up he says: \"What the hell was that for?\" His wife says: \"Your horse called.\"",

            "A pharmacist tells a customer: “In order to buy arsenic you should need a legal prescription. A picture of your mother-in-law just isn't enough.”",

            "A married man was visiting his \"girlfriend\", when she requested that he shave his beard. He replied: \"My wife loves this beard, I couldn't possibly do it, she would kill me!!\" \"Oh please?\",- the girlfriend asked again, in a sexy little voice... The girlfriend asked once more, and he gives in. That night he crawls into bed with his wife, while she was sleeping. She is awakened, feels his face and replies \"Oh Michael, you shouldn't be here, my husband will be home soon!\"",

            "1st year of marriage: man speaks, woman listens. " +
                    "2nd year: woman speaks, man listens. " +
                    "3rd year: they both speak, the neighbors listen .",

            "\"I require three things in a man. " +
                    "He must be handsome, ruthless and stupid.\"",

            "\"Women are cursed, and men are the proof.\"",

            "“By all means marry: if you get a good wife, you'll be happy. If you get a bad one, you'll become a philosopher.”",

            "\"Dad, I heard that in ancient China, a man doesn't know his wife until he marries.\" –\"That happens everywhere, son, everywhere!\"",

            "\"I am in total control, but don't tell my wife.\" ",

            "\"I've been asked to get married lots of times.\" " +
                    "Rae:\" Who asked you?\" " +
                    "Mae: \"Mom and Dad. Lots of times.\"",

            "A convicted felon was given ten years without parole for his latest crime. But he managed to escape. His escape was the lead item on the six o'clock news. Because he had to be careful, he worked his way home, taking little traveled routes, running across deserted fields and taking every precaution he could think of. Eventually he arrived at his house and he rang the bell. His wife opened the door: \"Where the hell have you been? You escaped over six hours ago.\"",

            "A couple came upon a wishing well. The wife leaned over, made a wish and threw in a penny. The husband decided to make a wish, too. But he leaned over too much, fell into the well, and drowned. The wife was stunned for a moment but then smiled: \"It really works!\"",

            "A couple drove several miles down a country road, not saying a word. An earlier discussion had led to an argument, and neither wanted to concede their position. As they passed a barnyard of mules and pigs, the wife sarcastically asked: \"Relatives of yours?\" \"Yep,\" the husband replied, \"In-laws.\"",

            "A couple was having a discussion about family finances. Finally the husband exploded:  \"If it weren't for my money, the house wouldn't be here!\" The wife replied: \"My dear, if it weren't for your money, I wouldn't be here.\"",

            "A good wife always forgives her husband when she's wrong.",

            "A guy is driving down the street. A cop pulls him over and says: \"Sir, were you aware that your wife fell out of the car about a mile back?\" The guy says: \"Oh, thank God! I thought I went deaf.\" ",

            "A happy marriage is a matter of giving and taking: the husband gives and the wife takes. ",

            "A husband expects his wife to be perfect and to understand why he's not.",

            "A husband is like a fire: he goes out when unattended. ",

            "A husband is living proof that a wife can take a joke.",

            "A husband on the 40th wedding anniversary: \"Well, I've learned that marriage is the best teacher of all. It teaches you loyalty, forbearance and a great many other qualities you wouldn't have needed if you'd stayed single.\"",

            "A husband said to his wife: \"No, I don't hate your relatives. In fact, I like your mother-in-law better than I like mine.\"",

            "A husband should never question his wife's judgment: Look whom I married!",

            "A lady inserted an “ad” in the classifieds: \"Husband wanted\". Next day she received a hundred letters. They all said the same thing: \"You can have mine.\"",

            "A little boy asked his father: \"Daddy, how much does it cost to get married?\" And the father replied: \"I don't know, son, I'm still paying for it.\"",

            "A little boy goes running to his father. \"Dad, dad,\" he yells, \"I just saw this film where a vampire was killed with a steak.\" His father says: \"That's nothing son, your mother can do that with egg and chips.\"",

            "A little boy, at a wedding looks at his mom and says: \"Mommy, why does the girl wear white?\" His mom replies: \"The bride is in white because she's happy and this is the happiest day of her life.\" The boy thinks about this, and then says: \"Well then, why is the boy wearing black?\"",

            "A man and a woman were having dinner in a fine restaurant. Their waitress, taking another order at a table a few paces away noticed that the man was slowly sliding down his chair and under the table, with the woman acting unconcerned. After the waitress finished taking the order, she came over to the table and said: \"Pardon me, ma'am, but I think your husband just slid under the table.\" The woman calmly looked up at her and replied firmly: \"Oh no, my husband just walked in the door.\" ",

            "A man can be happy with any woman as long as he doesn't love her.",

            "A man complaining to a friend: \"I had it all - money, a beautiful house, a big car, the love of a beautiful woman and then ... POW! It was all gone!\" \"What happened?” asked the friend.\" Ah ... my wife found out ...\"",

            "No husband has ever been shot while doing the dishes.",

            "A man is incomplete until he is married. After that he is finished.",

            "A man meets a genie. The genie tells him he can have whatever he wants provided that his mother-in-law gets double. The man thinks for a moment and then says: \"OK, give me a million dollars and beat me half to death.\"",

            "A man owes his success to his first wife and his second wife to his success.",

            "A man said his credit card was stolen, but he decided not to report it, because the thief was spending less than his wife did.",

            "A man was just coming out of anesthesia after a series of tests in the hospital, and his wife was sitting at his bedside. His eyes fluttered open, and he murmured: \"You're beautiful.\" Flattered, the wife continued her vigil while he drifted back to sleep. Later, her husband woke up and said: \"You're cute.\" Startled, she asked him: \"What happened to “beautiful?” “The drugs are wearing off,\" he replied. ",

            "A man was walking in the street when he heard a voice: \"Stop! Stand still! If you take one more step, a brick will fall down on your head and kill you.\" The man stopped and a big brick fell right in front of him. \"Where are you?\" the man asked. \"Who are you?\" \"I am your guardian angel,\" the voice answered. \"Oh yeah?\" the man asked. \"And where the hell were you when I got married?\"",

            "A man who muttered a few words in the church, found himself married. A year later he muttered something in his sleep and found himself divorced!",

            "A middle-aged guy is out to dinner with his wife to celebrate her fortieth birthday. He says: \"So what would you like, Julie? A Jaguar? A sable coat? A diamond necklace?\" She says: \"Bernie, I want a divorce.\"-\"My goodness,\" he says, \"I wasn't planning on spending that much.\"",

            "A psychiatrist is a person who will give you expensive answers that your wife will give you for free.",

            "A small boy is sent to bed by his father. " +
                    "Five minutes later: " +

                    "\"Da-ad...\" " +

                    "\"What?\" " +

                    "\"I'm thirsty. Can you bring me a drink of water?\" " +

                    "\"No. You had your chance. Lights are out.\" " +

                    "Five minutes later... " +

                    "\"Da-aaad....\" " +

                    "\"What??\" " +

                    "\"I'm Thirsty! Can I have a drink of water?\" " +

                    "\"I told you NO! If you ask again I'll have to spank you!\" " +

                    "Five minutes later...\"DAAAA-AAAAD...\" \"WHAT!!\" " +

                    "\"When you come in to spank me...can you bring a drink of water?\"",

            "A small boy was lost, so he went up to a policeman and said: \"I've lost my dad!\" The copper said, \"What's he like?\" The little boy replied: \"Beer and women!\"",

            "A successful husband is one who makes more money than his wife can spend. A successful woman is one who can find such a man!",

            "A successful marriage requires falling in love many times, always with the same person.",

            "A wife arrived home after a shopping trip and sees her husband in bed with a woman. \"Before you leave, I want you to hear how this all came about. Driving home, I saw this young girl, looking poor and tired, I offered her a ride. She was hungry, so I brought her home and fed her. Her shoes were worn-out so I gave her a pair of your shoes that you didn't wear. She was cold, so I gave her that new birthday sweater you never wear because the color didn't suit you. Then as she was about to leave, she paused and asked: “Is there anything else that your wife doesn't use anymore?” So, here we are!\"",

            "A woman and a man wanted to have a baby, so they went to the doctor. He told them about a new study, that transfers all the pain from the mother to the father during delivery. They both agreed to take part in the study. Later, when the woman went into labor, her husband was hooked up to the device to transfer the pain. After it was hooked up, the doctor turned on the power. The man didn't feel anything. After the power was turned up, the man still couldn't feel anything. The doctor turned it up more. The man still couldn't feel it. Finally, the doctor turned it up the whole way. The woman delivered a beautiful baby. When they got home, the mailman was dead on the doorstep.",

            "A woman awakes during the night to find that her husband was not in their bed. She finds him sitting at the kitchen table, deep in thought. She watches as he wipes a tear from his eye. \"What's the matter, dear?\" she whispers. \"Do you remember 20 years ago when we were dating, and you were only 17?\" he asks solemnly. The wife is touched thinking her husband is so caring and sensitive. \"Yes, I do,\" she replies. \"Do you remember when you father caught us in the back seat of my car?\" \"Yes, I remember.” \"Do you remember when he shoved a shotgun in my face and said, \"Either you marry my daughter, or I will send you to jail for 20 years\".\" I remember that too. \"He wipes another tear from his cheek and says... \"I would have gotten out today!\"",

            "A woman calls her husband into the bedroom. \"Now, Mike, I want you to take off my blouse!\" \"Good. Now I also want you to take off my Bra.\" \"Good.\" \"Now can you take off my panties?\" \"Very Good!\"\" Now, don't let me catch you wearing them again!\"",

            "A woman getting married for the fourth time ordered the white dress to the tailor. The tailor was a bit surprised and said: \"Excuse me, I don't mean to pry, but since white is the color traditionally worn by a virgin on her wedding night, I can't help wondering if you might still be a virgin? How could that be?\" The woman replied: \"I'm sorry to say, but that's the way it is. You see, my first husband was a psychologist. He just wanted to talk about it. My second husband was a gynecologist. He just wanted to look. My third husband was a stamp collector... God, I miss him.\"",

            "A woman has the last word in any argument. Anything a man says after that is the beginning of a new argument.",

            "A woman marries a man expecting he will change, but he doesn’t. A man marries a woman expecting that she won't change and she does.",

            "A woman never forgets the men she could have had, a man- the women he couldn't.",

            "A woman on her deathbed called her husband and instructed him to look under their bed and open the wooden box he found. He was puzzled by the 3 eggs and $7,000 in cash he found in the box, so he asked his wife what the eggs were for. \"Oh, those\", she replied, \"every time we had bad sex, I put an egg in the box”. Not bad, the husband thought to himself, after 35 years of marriage, and then he asked: \"But what about the $7,000?\"\"Oh, that\", she replied, \"every time I got a dozen I sold them.\"",

            "A woman rushed home from work and exclaimed to her husband: \"Pack your bags, I've won the lottery!\" The husband excitedly asks, \"Should I pack clothes for cold or warm weather?\" She says: \"Pack them all, you're leaving!\"",

            "A woman was in bed with her lover when she heard her husband opening the front door. \"Hurry!\" she said, \"stand in the corner. \"She quickly rubbed baby oil all over him and then she dusted him with talcum powder. \"Just pretend you're a statue.\" \"What's this, honey?\" the husband enquired. \"Oh, it’s just a statue,\" she replied nonchalantly. \"The Smiths bought one for their bedroom. I liked it so much; I got one for us too.\" Around two in the morning the husband got out of bed, went to the kitchen and returned a while later with a sandwich and a glass of milk. \"Here,\" he said to the \"statue\", \"eat something. I stood like an idiot at the Smiths for three days and nobody offered me as much as a glass of water.\"",

            "A couple was celebrating their Golden wedding anniversary. Their domestic tranquility had long been the talk of the town. A local newspaper reporter was inquiring as to the secret of their long and happy marriage.   \"Well, it dates back to our honeymoon,” explained the husband. \"We visited the Grand Canyon and took a trip down to the bottom of the canyon by pack mule. We hadn't gone too far when my wife's mule stumbled. My wife quietly said: “That's once.” We proceeded a little further when the mule stumbled again. Once more my wife quietly said: “That's twice.” We hadn't gone a half-mile when the mule stumbled a third time. My wife promptly removed a revolver from her purse and shot the mule. I started to protest over her treatment of the mule when she looked at me and quietly said: \"That's once.\"",

            "A woman worries about the future until she gets a husband. A man never worries about his future until he gets a wife!",

            "A young couple met with their pastor to set a date for their wedding. When he asked whether they preferred a contemporary or a traditional service, they opted for the contemporary. On the big day, a major storm forced the groom to take an alternate route to the church. The streets were flooded, so he rolled up his pants legs to keep his trousers dry. When he finally reached the church, his best man rushed him into the sanctuary and up to the altar, just as the ceremony was starting. \"Pull down your pants,\" whispered the pastor. \"Uh, Reverend, I've changed my mind,\" the groom responded. \"I think I would prefer the traditional service.\"",

            "A young lady came home and told her Mother that her boyfriend had proposed but she had turned him down because she found out he was an atheist, and didn't believe in Heaven or Hell. \"Marry him anyway dear.” the Mother said. \"Between the two of us, we'll show him just how wrong he is.\"",

            "According to the latest surveys, when making love, most married men fantasize that their wives aren't fantasizing.",

            "Adam and Eve were the happiest and the luckiest couple in the world, because neither of them had a mother-in-law.",

            "After a quarrel, a husband said to his wife: \"You know, I was a fool when I married you.\" She replied: \"Yes, dear, but I was in love and didn't notice.\"",

            "After God had created Adam, he noticed that he looked very lonely. He decided to help. He said: \"Adam, I've decided to make you a woman. She'll love you, cook for you, be sweet to you, and understand you.\" Adam said: \"Great! How much will she cost me?\" The answer came back: \"An arm and a leg.\" \"Well,\" said Adam \"what can I get for a rib?\"",

            "All marriages are happy -it's the living together afterward that causes all the problems.",

            "An archaeologist is the best husband a woman can have; the older she gets, the more interested he is in her. ",

            "An elderly couple had been experiencing declining memories, so they decided to take a power memory class where one is taught to remember things by association. A few days after, the old man was outside talking with his neighbor about how much the class helped him.\" What was the name of the instructor?\" asked the neighbor.\" OH, um, let's see,\" the old man pondered. \"You know that flower, the one that smells really nice but has those prickly thorns, what's that flower's name?\" A rose?\" asked the neighbor.\" Yes, that's it,\" replied the old man. He then turned toward his house and shouted, \"Hey, Rose, what's the name of the instructor we took the memory class from?\" ",

            "An elderly gentleman had serious hearing problems for a number of years. He finally went to a doctor, and was fitted with excellent new hearing aids. He returned a month later for a checkup, and the doctor said: \"Your hearing is perfect! Your family must be really pleased that you can hear again.\" The gentleman replied: \"Oh, I haven't told my family just yet. I still sit around quietly; but, now I listen to the conversations. I've changed my wil lthree times already.",

            "\"And you tell me several men proposed marriage to you,\" said the husband.\" Yes, several,\" the wife replied.\" Well I wish you had married the first fool who proposed.\" I did!\"",

            "Anniversary top 10: I got you a present worth a dollar for every time you were nice to me this year. Here's a $5 gift certificate for McDonald's.",

            "Anniversary top 10: I stopped caring about anniversaries when you stopped caring about cooking.",

            "Anniversary top 10: I thought we only celebrated important events?",

            "Anniversary top 10: I thought you only had to celebrate anniversaries while you were still in love.",

            "Anniversary top 10: If you want me to pretend like I care about our anniversary, I will.",

            "Anniversary top 10: Okay, let's celebrate, but do we have to celebrate together?",

            "Anniversary top 10: Today is our what?",

            "Anniversary top 10: You can celebrate anniversaries with your next husband.",

            "Anniversary top 10: You don't like what I pick out, so I thought why bother.",

            "A husband and wife were shopping when the wife said: \"Darling, it's my mother's birthday tomorrow. What shall we buy for her?  She would like something electric.\"",

            "The husband replied: \"How about a chair?\"",

            "Bachelors should pay more taxes; they enjoy a better quality of life.",

            "Before marriage a man will lie awake all night thinking about something you say. After marriage he will fall asleep before you finish.",

            "Before marriage a man yearns for the woman he loves. After marriage the \"y\" becomes silent.",

            "Before marriage: He's completely lost without me. After: Why won't he ever ask for directions? ",

            "Before marriage: I can hardly believe we found each other. After: I can't believe I ended up with someone like you.",

            "Before marriage: I love a woman with curves. After: I never said you were fat.",

            "Before marriage: Saturday Night Fever. After: Monday Night Football.",

            "Before marriage: She says she loves the way I take control of a situation. After: She called me a controlling, manipulative egomaniac.",

            "Before marriage: Twice a night. After: Twice a month.",

            "Before marriage: We agree on everything! After: Doesn’t she have a mind of her own? ",

            "Before marriage: You take my breath away. After: I feel like I'm suffocating.",

            "Before you find your handsome prince, you've got to kiss a lot of frogs.",

            "Bride is a woman with a fine prospect of happiness behind her.",

            "College is like a woman: you work so hard to get in and nine months later you wish you'd never come. ",

            "Cosmetics are a woman's way of keeping a man from reading between the lines.",

            "Couple I know recently adopted a Chinese baby girl, and were showing her to friends. A neighbor came by to admire the baby, and asked, \"But what will you do when she gets older and starts speaking Chinese?\"",

            "A man walks into a drug store with his 8-year-old son. They happen to walk by the condom display, and the boy asks: \"What are these, Dad?\"  To which the man matter-of-factly replies: \"Those are called condoms, son.  Men use them to have safe sex.\"  \"Oh I see.” replied the boy pensively.  \"Yes, I've heard of that in health class at school.\"  He looks over the display and picks up a package of 3 and ask: \"Why are there 3 in this package?\"  The dad replies: \"Those are for high-school boys.  One for Friday, one for Saturday and one for Sunday.\"  \"Cool!\" says the boy. He notices a 6-pack and asks \"Then who are these for?\"   \"Those are for college men\", the dad answers, \"TWO for Friday, TWO for Saturday and TWO for Sunday.\"  \"WOW!\" exclaimed the boy;\" Then who uses THESE?\" he asks, picking up a 12-pack. With a sigh, the dad replied: \"Those are for married men - one for January, one for February, one for March...\"",

            "Divorce is having your genitals torn off through your wallet.",

            "Do not marry a person that you know that you can live with; only marry someone that you cannot live without.",

            "Do you know what it means to come home to a man who'll give you a little love, a little affection, and a little tenderness? - It means you're in the wrong house!",

            "Every man should get married some time; after all, happiness is not the only thing in life!!",

            "Every man wants a wife who is beautiful, understanding, economical, and a good cook. But the law allows only one wife.",

            "Get married early in the morning. That way, if it doesn't work out, you haven't wasted a whole day.",

            "Grooms! Once you get married remember that when you have a discussion with your future wife, always remember to get the last two words in: \"Yes, dear.\"",

            "Here's a toast to the newlyweds! I hope the only ups and downs you two have are between the sheets.",

            "How are shotguns and mother-in-laws alike?-If there is one around, you just want to shoot it!",

            "How do most men define marriage?-A very expensive way to get your laundry done free. ",

            "I always know when it's the mother-in-law knocking at the door – the mice throw themselves in the traps.",

            "I asked my wife: \"Where do you want to go for our anniversary?\" She said: \"Somewhere I have never been!\" I told her: \"How about the kitchen?\"",

            "I don't worry about terrorism. I was married for two years. ",

            "I have never made a fool of my mother-in-law; I just leave her to display her natural talents herself.",

            "I haven't spoken to my wife for 18 months - I don't like to interrupt her.",

            "I love being married. It's so great to find that one special person you want to annoy for the rest of your life. ",

            "I LOVE HER, BUT... she takes those soaps too seriously. I'll come home and find her in tears because some character died. Or upset that some nonexistent guy's having a fictional affair. ",

            "I LOVE HER, BUT... she was furious when I got up early once and made her breakfast. Called me controlling. How dare I decide that she would eat breakfast, let alone what she'd have? ",

            "I LOVE HER, BUT... she wears these false eyelashes. She left them lying around and I slammed them with my newspaper, tried to kill the damn things. Scared me half to death. ",

            "I LOVE HER, BUT... she'll brush her teeth but she won't go to the dentist. She says she's not afraid of the pain; she just doesn't want to put herself in the hands of any fellow who'd choose to be a dentist. ",

            "I LOVE HER, BUT... she's stopped shaving her legs. She says that now people will know she's a natural blonde. ",

            "I LOVE HER, BUT... you can hear her eat soup from the next room. ",

            "I LOVE HER, BUT.... counting my wife and our teenage girls, that's four women. Somebody's always got PMS. ",

            "I LOVE HER, BUT.... every so often boom she's a brunette. Or I come home to a redhead. Actually, I have no idea what her natural color is. ",

            "Adam and Eve had an ideal marriage. He didn't have to hear about all the men she could have married, and she didn't have to hear about the way his mother cooked.",

            "I LOVE HER, BUT.... in bed I'm her high school teacher, captain of the football team, her boss, the bad boy, a waiter, a lifeguard, a telephone repairman, a cop. Once in a while I'd like to be me. ",

            "I LOVE HER, BUT.... it annoys her that our children look like me. ",

            "I LOVE HER, BUT.... my wife thinks everyone should be a vegetarian. During meals, she asks people how they can eat dead cows, or if they know that their pork chops used to be smarter than their dogs. ",

            "I LOVE HER, BUT.... my wife's allergic to everything. Her nose is chronically stuffed. If I kissed her on the mouth, she'd suffocate. ",

            "I LOVE HER, BUT.... she takes her half of the bed out of the middle. ",

            "I LOVE HER, BUT.... with five kids; I don't have time to complain about my wife. I don't have time to notice her. ",

            "I LOVE HER, BUT...she makes lists. Things to buy. Things to do. People to call. If it's not on the list, it doesn't get done. Once, to be funny, I put \"sex\" on the list. Mistake. Now it has to be on the list or it doesn't get done.",

            "I LOVE HER, BUT...she will not shop at discount stores or sales. She thinks they're crowded and plebian. She doesn't even look at the reduced rack, other than, perhaps, for gifts for my mother",

            "I LOVE HER, BUT...what's mine is hers. I buy her negligees; she sleeps in my T-shirts. When she's cold, she wears my wool socks to bed, never her own. She steals my half-used razors; new ones are too sharp. She even wears my boxers. I'm tempted to switch to briefs just to see what she'd do. ",

            "I LOVE HER, BUT… when she gets an idea in her head, there's no stopping her. And no rest for anyone until it's done. It's not so bad when the idea is to bake cookies, or even to go on vacation. But when it's to build a new house, or to get pregnant, things get pretty intense. ",

            "I married Miss Right. I just didn't know her first name was Always.",

            "I never knew what happiness was until I got married and then it was too late! ",

            "I only wanted to have a child, not marry one.",

            "I recently read that love is entirely a matter of chemistry. That must be why my wife treats me like toxic waste.",

            "I take my wife everywhere, but she keeps finding her way back. ",

            "I think men who have a pierced ear are better prepared for marriage. They've experienced pain and bought jewelry. ",

            "If a man goes on a seven-day trip, he'll pack five days worth of clothes and will wear some things twice; if a woman goes on a seven-day trip she'll pack 21 outfits because she doesn't know what she'll feel like wearing each day.",

            "If it is not Valentine’s Day and you see a man in a flower shop, you can probably start up a conversation by asking: \"What did you do?\"",

            "If it seems too good to be true, it probably is.",

            "If it's true that girls are inclined to marry men like their fathers, it is understandable why so many mothers cry so much at weddings.",

            "If the person isn't taken, there's a reason.",

            "If you are afraid of loneliness, do not marry. ",

            "If you are supposed to learn from your mistakes, why do some people get married more than once? ",

            "If you get them by the balls, their hearts and minds will follow.",

            "If you want your spouse to listen and pay strict attention to every word you say, talk in your sleep.",

            "If your dog is barking at the back door and your wife is yelling at the front door, who do you let in first?-\"The Dog of course, at least he'll shut up after you let him in!\"",

            "If your wife wants to learn how to drive, don't stand in her way.",

            "I'm an excellent housekeeper. Every time I get a divorce, I keep the house.",

            "In love you go to bed early. After marriage, you go to sleep early.",

            "In marriage, as in war, it is permitted to take every advantage.",

            "Instead of getting married again I’m going to find a woman I don't like and give her a house.",

            "It doesn't matter how often a married man changes his job, he still ends up with the same boss.",

            "It is better to have loved and lost than never to have loved at all.",

            "It's not true that married men live longer than single men. It only seems longer.",

            "It's true that all men are born free and equal, but some of them get married!",

            "I've been in love with the same woman for many years. If my wife ever finds out, she'll kill me! ",

            "I've got trouble with the wife again - she came into the bar looking for me and I asked for her number.",

            "Keep your eyes wide open before the wedding, half shut afterwards.",

            "Laws for Women to Live By: Best way to get a man to do something is to suggest they are too old for it.",

            "Laws for Women to Live By: Definition of a bachelor: a man who has missed the opportunity to make some woman miserable.",

            "Laws for Women to Live By: Don't imagine you can change a man unless he's in diapers.",

            "Laws for Women to Live By: Go for younger men. You might as well. They never mature anyway.",

            "Laws for Women to Live By: If they put a man on the moon-they should be able to put them all up there.",

            "Laws for Women to Live By: If you want a committed man, look in a mental hospital.",

            "Laws for Women to Live By: Men are all the same-they just have different faces, so that you can tell them apart.",

            "Laws for Women to Live By: Remember a sense of humor does not mean that you tell him jokes; it means that you laugh at his.",

            "Laws for Women to Live By: Sadly, all men are created equal.",

            "Laws for Women to Live By: The children of Israel wandered around the desert for 40 years. Even in biblical times, men wouldn't ask for directions.",

            "Laws for Women to Live By: What do you do if your boyfriend walks out? You shut the door.",

            "Laws for Women to Live By: Women don't make fools of men. Most of them are the do-it-yourself types.",

            "Losing a wife can be hard. In my case it was almost impossible. ",

            "Love is a canvas furnished by nature and embroidered by imagination.",

            "Love is blind but marriage is an eye-opener.",

            "Love is grand. Divorce is 75 grand. ",

            "Love is holding hands in the street. Marriage is holding arguments in the street.",

            "Love is like a roller coaster: when it's good you don't want to get off, and when it isn't you can't wait to throw up.",

            "Love is like bird. When you least expect it, it craps in your face. ",

            "Love is not finding a perfect person; it is seeing an imperfect person perfectly.",

            "Love is one long sweet dream, and marriage is the alarm clock. ",

            "Love is talking about having children. Marriage is talking about getting away from children.",

            "Love is the triumph of imagination over intelligence.",

            "Love is when you take away the feeling, the passion, and the romance in a relationship, and find out you still care for that person.",

            "Love: An obsessive delusion that is cured by marriage. ",

            "Man: \"Haven't I seen you some place before? \"Woman: \"Yeah, that's why I don't go there anymore.\"",

            "Man: \"Haven't we met before? \"Woman: \"Perhaps. I'm the receptionist at the VD Clinic.\"",

            "Man: \"Hey, baby, what's your sign?  Woman: \"Do not Enter.\"",

            "Man: \"Hey, come on, we're both here at this bar for the same reason. Woman: \"Yeah! Let's pick up some chicks!\"",

            "Man: \"I know how to please a woman\". Woman: \"Then please leave me alone.\"",

            "Man: \"I want to give myself to you.\" Woman: \"Sorry, I don't accept cheap gifts.\"",

            "Man: \"I would go to the end of the world for you.\"  Woman: \"Yes, but would you stay there?",

            "Man: \"I'd go through anything for you.\" Woman: \"Good! Let's start with your bank account.\"",

            "Man: \"I'd like to call you. What's your number? \"Woman: \"It's in the phone book. \"Man: \"But I don't know your name. \"Woman: \"That's in the phone book, too.\"",

            "Man: \"If I could see you naked, I'd die happy.\" Woman: \"Yeah, but if I saw you naked, I'd probably die laughing\".",

            "Man: \"Is this seat empty?\" Woman: \"Yes, and this one will be too if you sit down.\"",

            "Man: \"So what do you do for a living?\" Woman: \"I'm a female impersonator.\"",

            "Man: \"So, want to go back to my place?\" Woman: \"Well, I don't know. Will two people fit under a rock?\"",

            "Man: \"Your body is like a temple.\" Woman: \"Sorry, there are no services today.\"",

            "Man: \"Your place or mine?\" Woman: \"Both. You go to yours and I'll go to mine.\"",

            "Marriage is a 4 ring circus: engagement ring, wedding ring, suffer ring and endue ring.",

            "Marriage is a ceremony in which rings are put on the finger of the lady and around the hands and feet of the man. ",

            "Marriage is a ceremony that turns your dreamboat into a barge.",

            "Marriage is a mutual relationship if both parties know when to be mute.",

            "Marriage is a rest period between romances.",

            "Marriage is a romantic story, in which hero dies in the first chapter.",

            "Marriage is a trip between Niagara Falls and Reno.",

            "Marriage is an institution in which a man loses his Bachelor's Degree and the woman gets her Masters.",

            "Marriage is like a hot bath. Once you get used to it, it's not so hot.",

            "Marriage is like a mousetrap. Those on the outside are trying to get in. Those on the inside are trying to get out.",

            "Marriage is mind over matter; if the husband doesn't mind, it doesn't matter.",

            "Marriage is not a word. It is a sentence - a life sentence. ",

            "Marriage is the only sport in which the trapped animal has to buy the license.",

            "Marriage is the only war in which you sleep with the enemy.",

            "Marriage is the process of finding out what kind of person your spouse would have really preferred.",

            "Marriage is the triumph of imagination over intelligence. Second marriage is the triumph of hope over experience.",

            "Marriage is very much like a violin; after the sweet music is over, the strings are attached.",

            "Marriage is when a man and woman become as one; the trouble starts when they try to decide which one.",

            "Marriage still confers one very special privilege - only a married person can get divorced. ",

            "Marriages are made in heaven. But, again, so are thunder, lightning, tornadoes and hail.",

            "Married man lives longer than a single man, but married man is lot more willing to die!",

            "Men have a better time than women; for one thing, they marry later, for another thing, they die earlier. ",

            "Money can't buy love, but it sure gets you a great bargaining position.",

            "Mother to daughter: \" Your boyfriend such a jerk that I would be delighted to be his mother-in-law.\"",

            "My boyfriend and I broke up. He wanted to get married and I didn't want him to.",

            "My darling wife was always glum. I drowned her in a cask of rum, and so made sure that she would stay, in better spirits night and day.",

            "My husband bought me a mood ring the other day. When I'm in a good mood it turns green. When I'm in a bad mood, it leaves a red mark on his forehead.",

            "My wife and I were happy for twenty years. Then we met. ",

            "My wife doesn't care what I do away from home, as long as I don't enjoy it. ",

            "My wife dresses to kill. She cooks the same way. ",

            "My wife has a split personality, and I hate both of them. ",

            "My wife ran off with my best friend last week. I miss him!",

            "My wife submits and I obey; she always lets me have her way.",

            "Never go to bed mad, stay up and fight.",

            "Never lie down with a woman who's got more troubles than you.",

            "Newlywed couples were spending their honeymoon in a remote log cabin resort way up the mountains. They had registered on Saturday and they had not been seen for 5 days. An elderly couple ran the resort, and they were getting concerned about the welfare of these newlyweds. The old man decided to go and see if they were all right. He knocked on the door and asked if they were OK. \"Yes, we're fine. We're living on the fruits of love”. The old man replied: \"I thought so. Would you mind not throwing the peelings out the window-they're choking my ducks!\"",

            "On Divorce: Divorce is bachelorhood, with strings attached.",

            "On Divorce: How do you know when your divorce is getting ugly? - When your lawyer doesn't seem like a bloodsucking leech anymore.",

            "On Divorce: I blame my divorce on my ex-husband's calculating mind. He put two and two together.",

            "On Divorce: It’s better to have loved and lost than have to live with the bitch the rest of my life.",

            "On Divorce: Litigation is a machine which you go into as a pig and come out as a sausage.",

            "On Divorce: Of all the new weight loss programs and exercise videos available, divorce is still the most effective. Where else can you get rid of 205 pounds in a quick 90 days?",

            "On Divorce: When I got divorced, my wife and I split the house. I got the outside and she got the inside.",

            "One night a teenage girl brought her new boyfriend home to meet her parents, and they were appalled by his appearance: leather jacket, motorcycle boots, tattoos and pierced nose. Later, the parents pulled their daughter aside and confessed their concern. \"Dear,\" said the mother diplomatically, \"he doesn't seem very nice. \"Mom,\" replied the daughter, \"if he wasn't nice, why would he be doing 5,000 hours of community service?\"",

            "1st year -- The husband says: \"Oh, sweetie pie, I'm really worried about those nasty sniffles you have! There's no telling what that could turn into with all the strep that's been going around. I'm going to take you right down to the hospital and have you admitted for a couple days of rest. I know the food is lousy there, so I'm going to bring you some takeout from China Garden. I've already arranged it with the head nurse.\" 2nd year -- \"Listen, honey, I don't like the sound of that cough.  I called the doc and he's going to stop by here and take a look at you. Why don't you just go on to bed and get the rest you need?\" 3rd year -- \"Maybe you better go lie down, darling. When you feel lousy you need the rest. I'll bring you something--do we have any canned soup around here?\" 4th year -- \"No sense wearing yourself out when you're under the weather. When you finish those dishes and the kids' baths and get them to bed, you ought to go to bed yourself!\" 5th year -- \"Why don't you take a couple aspirin?\" 6th year -- \"You oughta go gargle or something, instead of sitting around barking like a dog!\" 7th year -- \"For Pete's sake, stop sneezing. Are you trying to give me pneumonia? You'd better pick up some tissues while you're at the store.\" ",

            "RELATIONSHIP DICTIONARY: DATING - the process of spending enormous amounts of money, time, and energy to get better acquainted with a person whom you don't especially like in the present and will learn to like a lot less in the future.",

            "RELATIONSHIP DICTIONARY: EASY - a term used to describe a woman who has the sexual morals of a man.",

            "RELATIONSHIP DICTIONARY: EYE CONTACT - a method utilized by a single woman to communicate to a man that she is interested in him. Despite being advised to do so, many woman have difficulty looking a man directly in the eyes, not necessarily due to the shyness, but usually due to the fact that a woman's eyes are not located in her chest.",

            "RELATIONSHIP DICTIONARY: FRIEND - a member of the opposite sex in your acquaintance who has some flaw which makes sleeping with him/her totally unappealing.",

            "RELATIONSHIP DICTIONARY: FRIGID - a man's term for a woman who wants to have sex less often than he does, or who requires more foreplay than lifting her nightgown.",

            "RELATIONSHIP DICTIONARY: INDIFFERENCE - a woman's feeling towards a man, which is interpreted by the man as \"playing hard to get.\"",

            "RELATIONSHIP DICTIONARY: INTERESTING - a word a man uses to describe a woman who lets him do all the talking.",

            "RELATIONSHIP DICTIONARY: IRRITATING HABIT - what the endearing little qualities that initially attract two people to each other turn into after a few months together.",

            "RELATIONSHIP DICTIONARY: LAW OF RELATIVITY - how attractive a given person appears to be is directly proportional to how unattractive your date is.",

            "RELATIONSHIP DICTIONARY: LOVE AT 1st SIGHT - what occurs when two extremely horny, but not entirely choosy people meet.",

            "RELATIONSHIP DICTIONARY: NAG - a man's term for a woman who wants more to her life with him than just intercourse.",

            "RELATIONSHIP DICTIONARY: NYMPHOMANIAC - a man's term for a woman who wants to have sex more often than he does.",

            "RELATIONSHIP DICTIONARY: SOBER - condition in which it is almost impossible to fall in love.",

            "Sex is one of the nine reasons for reincarnation; the other eight are unimportant. ",

            "Sex takes up the least amount of time and causes the most amount of trouble.",

            "Sign in a marriage counselor's window: \"Out to lunch - Think it over.\"",

            "Someone to tell it to is one of the fundamental needs of human beings. ",

            "Soul-mates are people who bring out the best in you. They are not perfect but are always perfect for you. ",

            "Spouse is someone who will stand by you through all the trouble you wouldn't have had if you'd stayed single in the first place.",

            "The amount of love someone feels for you is inversely proportional to how much you love them.",

            "A man and his wife were having some problems at home and were giving each other the silent treatment. Suddenly, the man realized that the next day, he would need his wife to wake him at 5:00 AM for an early morning business flight. Not wanting to be the first to break the silence (and LOSE), he wrote on a piece of paper: \"Please wake me at 5:00 AM.\" He left it where he knew she would find it. The next morning, the man woke up, only to discover it was 9:00 AM and he had missed his flight. Furious, he was about to go and see why his wife hadn't wakened him, when he noticed a piece of paper by the bed. The paper said: \"It is 5:00 AM. Wake up.\"",

            "The best way to hold a man is in your arms.",

            "The boss came early in the morning one day and found his manager kissing his secretary. He shouted at him: \"Is this what I pay you for?\" The manager replied: \"No, sir, this I do free of charge.\"",

            "The bride, upon her engagement, went to her mother and said: \"I've found a man just like father!\" Her mother replied: \"So what do you want from me, sympathy?\"",

            "The couple was dining out when the wife noticed a familiar face at the bar. \"Elliot,\" she said, pointing \"do you see that man downing bourbon at the bar?\" The husband looked over and nodded. \"Well,\" the woman continued, \"he's been drinking like that for 10 years, ever since I jilted him!\" The husband returned to his meal. \"Nonsense,\" he said, \"even that's not worth so much celebrating!\"",

            "The days just before marriage are like a snappy introduction to a tedious book. ",

            "The difference between marriage and death?-Dead people are free.",

            "The doorbell rang this morning. When I opened the door, there was my mother-in-law on the front step. She said: \"Can I stay here for a few days?\" I said: \"Sure you can.\"  And shut the door.",

            "The good girls keep the diaries the bad girls never have the time.",

            "The happiest time of anyone's life is just after the first divorce.",

            "The honeymoon is over when the husband calls home to say he'll be late for dinner and the answering machine says it is in the microwave.",

            "The husband who wants a happy marriage should learn to keep his mouth shut and his checkbook open. ",

            "The husband: \"From now on, I want you to know that I am the man of this house. I want you to prepare me a gourmet meal tonight, and when I'm finished eating my meal, I expect a sumptuous dessert afterward. Then you're going to draw me my bath so I can relax. And when I'm finished with my bath, guess who's going to dress me and comb my hair?\"-\"The funeral director,\" said his wife.",

            "The lawyer cabled his client overseas: \"Your mother-in-law passed away in her sleep. Shall we order burial, embalming or cremation?\" Back came the reply: \"Take no chances - order all three.\"",

            "The more beautiful the woman is who loves you, the easier it is to leave her with no hard feelings.",

            "The most effective way to remember your wife's birthday is to forget it once.",

            "The poor wish to be rich, the rich wish to be happy, the single wish to be married, and the married wish to be dead.",

            "The qualities that most attract a woman to a man are usually the same ones she can't stand years later.",

            "The secret of a happy marriage remains a secret. ",

            "The theory used to be you marry an older man because they are more mature. The new theory is that men don't mature. So you might as well marry a younger one.",

            "The trouble with being the best man at a wedding is that you never get to prove it.",

            "The wife phoned her husband in the office and said:  \"Darling, come home early, we are going to have my mother for dinner.\" \"Good.\" replied the husband, \"Make sure she's well done.\"",

            "The woman applying for a job in a Florida lemon grove seemed way too qualified for the job. \"Look Miss,\" said the foreman, \"have you any actual experience in picking lemons?\" \"Well, as a matter of fact, yes!\" she replied, \"I've been divorced three times.\""};
}

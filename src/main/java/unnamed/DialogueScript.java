/*
 * Keeps one chapter's script at a time in two public static arrays that other code reads after
 * calling loadChapter. Each call with a known chapter builds a new jagged array of speaker ids and
 * a parallel jagged array of text lines, then assigns both fields, replacing whatever was loaded
 * before. A reader finds a line by segment index i and line index j, and uses the same pair in
 * both arrays to get the text and its speaker id. Chapters 0 through 10 are defined; any other
 * number leaves both fields as they were.
 */
package unnamed;

/**
 * 剧情对话数据。按章节编号加载对应台词与说话人标签。
 * dialogues[i] 为当前章节第 i 段对话的台词行, lineTags[i][j] 为第 i 段对话第 j 行的说话人 id。
 */
public final class DialogueScript {

    /**
     * Shared static state that stays null until the first loadChapter call with a chapter from 0
     * to 10. Each later such call replaces the whole array, so a caller still holding the old
     * reference keeps the previous chapter's rows.
     */
    public static String[][] dialogues;
    /** 与 dialogues 一一对应：每行台词的说话人 id。 */
    public static int[][] lineTags;

    /**
     * Nothing is cached: loading the same chapter twice allocates fresh arrays both times, and the
     * old ones become unreachable. There is no return value, so a caller gets no sign that a
     * chapter number was not recognised.
     */
    public static void loadChapter(int chapter) {
        // Chapter numbers map directly to cases 0 to 10; negative or larger values reach default.
        switch (chapter) {
            case 0:
                // Tag rows start as new int[n], so every entry is 0 unless a line below sets it,
                // and only the non-zero speaker ids are written. Each row's length must equal the
                // line count of the matching dialogue row, because the same j indexes both:
                // tags0[0] has 5 entries for the five lines of segment 0.
                int[][] tags0 = new int[14][];
                int[] tg0 = new int[5]; tg0[1] = 1; tg0[3] = 1; tags0[0] = tg0;
                int[] tg1 = new int[2]; tg1[1] = 1; tags0[1] = tg1;
                int[] tg2 = new int[5]; tg2[1] = 1; tg2[3] = 1; tags0[2] = tg2;
                // A one-line segment can still carry a non-zero id, here 1 at index 0. Callers
                // therefore cannot assume that a single-line segment has id 0.
                int[] tg3 = new int[1]; tg3[0] = 1; tags0[3] = tg3;
                // This row is never written, so its single entry stays 0.
                int[] tg4 = new int[1]; tags0[4] = tg4;
                int[] tg5 = new int[1]; tags0[5] = tg5;
                int[] tg6 = new int[2]; tg6[1] = 1; tags0[6] = tg6;
                int[] tg7 = new int[3]; tg7[1] = 1; tags0[7] = tg7;
                int[] tg8 = new int[2]; tg8[1] = 1; tags0[8] = tg8;
                int[] tg9 = new int[1]; tags0[9] = tg9;
                int[] tg10 = new int[1]; tags0[10] = tg10;
                int[] tg11 = new int[2]; tg11[1] = 1; tags0[11] = tg11;
                int[] tg12 = new int[2]; tg12[1] = 1; tags0[12] = tg12;
                int[] tg13 = new int[1]; tags0[13] = tg13;
                // lineTags is assigned first and dialogues right after it. Row i of one array only
                // matches row i of the other when both come from the same case, so the two
                // assignments must stay together.
                lineTags = tags0;
                // Fourteen text rows, indexed 0 to 13 to match tags0. The trailing comma after the
                // last row is allowed in a Java array initializer and adds no element.
                dialogues = new String[][]{
                        { "伦敦有五百万人口,却没有一个需要我的服务。整个星期都没有工作，真让人难以忍受！",
                          "这是你的哥哥——迈克罗夫特.福尔摩斯寄来的。",
                          "都说了些什么？", "信上写道：“请到戴格尼斯来找我，我需要你的能量、你的判断力和你的洞察力。”",
                          "终于有事可做了！我们将前往伦敦的一个最神秘的地点。" },
                        { "我想到到圣巴特医院探望我哥哥。",
                          "我以前在那工作过，和验尸官麦克比很熟，你可以找他帮忙。" },
                        { "果然不是事故","蓝光里的是什么？你想杀了我们吗？","我的实验证明我从戴格尼斯带回的残余物是爆炸性硝酸盐" ,"你的意思是说。。。","有人想杀死我的哥哥，爆炸不是偶然，是一枚炸弹引起的"},
                        { "我这还有点事情，你去忙你的吧，福尔摩斯先生。"},
                        { "白纸上显出了几个字先前隐藏的字“见圣经”。" },
                        { "　羊皮纸上的字显现出来。原来案情涉及国防部的一个重要炸药配方文件的丢失。这分文件如果落在敌人手里，会产生灾难性后果。但几天后秘方又莫名其妙的回到了办公室中，负责此项研究的斯维布瑞奇也禁止大家再调查此事。迈克罗夫特给出了一份写有全部可疑人员的清单。其中共有三人:斯维布瑞奇,普莱特,洛顿。"},
                        { "华生，你那有什么线索吗？", "没有，不过这有封德勒警长给你的信，说是在方尖碑发现一具无法辨认的“无脸的死尸”。希望得到你的协助" },
                        { "华生，普莱特和洛顿在一起。这巧合太可怕了，华生。我们那具尸体是普莱特，我肯定。", "如果你这么说，福尔摩斯，我有点糊涂了。", "关于这案子我不能告诉你更多了，我坐火车去伦敦。我希望看看普莱特的东西" },
                        { "华生，我回来了","你回来的正好，桌子上有饼干，味道很好" },
                        { "这饼干味道不错，狗狗们一定喜欢" },
                        { "这只是一盒饼干" },
                        { "华生 你帮我去查查看是谁喜欢用这种定影液体", "好的 哦对了迪沃教授打来电报说分析结果出来了，弹簧上含有硝酸氨" },
                        { "华生，关于定影液有什么新的线索吗？", "已经有结果了，定影液是摄影师哈格瑞弗的独家配方。" },
                        {"我还没有准备好做实验的材料呢！"},
                };
                // Every case ends in break. Without it, control would fall into the next case and
                // overwrite both fields with that chapter's data.
                break;

            // Chapter 1 has the largest table, 27 segments, and uses speaker ids 2, 3, 4, 5 and
            // 10.
            case 1:
                // Locals declared in one case stay in scope for the whole switch block. For that
                // reason each case gives its names a chapter prefix such as tg1_ and tags1, so
                // they do not redeclare tg0 and the other names from case 0.
                int[][] tags1 = new int[27][];
                int[] tg1_0 = new int[2]; tg1_0[1] = 2; tags1[0] = tg1_0;
                int[] tg1_1 = new int[1]; tg1_1[0] = 2; tags1[1] = tg1_1;
                int[] tg1_2 = new int[1]; tg1_2[0] = 2; tags1[2] = tg1_2;
                int[] tg1_3 = new int[1]; tags1[3] = tg1_3;
                int[] tg1_4 = new int[1]; tg1_4[0] = 2; tags1[4] = tg1_4;
                int[] tg1_5 = new int[2]; tg1_5[1] = 3; tags1[5] = tg1_5;
                // Four lines with the ids 0,5,0,5.
                int[] tg1_6 = new int[4]; tg1_6[1] = 5; tg1_6[3] = 5; tags1[6] = tg1_6;
                int[] tg1_7 = new int[7]; tg1_7[1] = 5; tg1_7[3] = 5; tg1_7[6] = 5; tags1[7] = tg1_7;
                int[] tg1_8 = new int[1]; tg1_8[0] = 5; tags1[8] = tg1_8;
                int[] tg1_9 = new int[6]; tg1_9[1] = 3; tg1_9[3] = 3; tg1_9[5] = 3; tags1[9] = tg1_9;
                int[] tg1_10 = new int[4]; tg1_10[1] = 4; tg1_10[3] = 4; tags1[10] = tg1_10;
                int[] tg1_11 = new int[1]; tags1[11] = tg1_11;
                int[] tg1_12 = new int[2]; tg1_12[1] = 2; tags1[12] = tg1_12;
                int[] tg1_13 = new int[4]; tg1_13[1] = 4; tg1_13[3] = 4; tags1[13] = tg1_13;
                int[] tg1_14 = new int[2]; tg1_14[1] = 5; tags1[14] = tg1_14;
                int[] tg1_15 = new int[2]; tg1_15[1] = 4; tags1[15] = tg1_15;
                int[] tg1_16 = new int[1]; tags1[16] = tg1_16;
                int[] tg1_17 = new int[1]; tags1[17] = tg1_17;
                int[] tg1_18 = new int[6]; tg1_18[1] = 4; tg1_18[3] = 4; tg1_18[5] = 4; tags1[18] = tg1_18;
                int[] tg1_19 = new int[2]; tg1_19[1] = 4; tags1[19] = tg1_19;
                int[] tg1_20 = new int[4]; tg1_20[1] = 4; tg1_20[3] = 4; tags1[20] = tg1_20;
                int[] tg1_21 = new int[2]; tg1_21[1] = 10; tags1[21] = tg1_21;
                int[] tg1_22 = new int[1]; tg1_22[0] = 10; tags1[22] = tg1_22;
                int[] tg1_23 = new int[4]; tg1_23[1] = 4; tg1_23[3] = 4; tags1[23] = tg1_23;
                int[] tg1_24 = new int[1]; tags1[24] = tg1_24;
                int[] tg1_25 = new int[1]; tg1_25[0] = 4; tags1[25] = tg1_25;
                int[] tg1_26 = new int[2]; tg1_26[1] = 4; tags1[26] = tg1_26;
                // This assigns 27 tag rows, so dialogues below must also have 27 rows for every
                // valid i to work in both arrays.
                lineTags = tags1;
                // For example, segment 21 of this table has two lines with the ids 0,10 from tg1_21,
                // and segment 22 is a single line with id 10 from tg1_22.
                dialogues = new String[][]{
                        { "晚上好！我是 夏洛克·福尔摩斯", "先生，您好，福尔摩斯先生要见您。" },
                        { "先生，不是俱乐部成员是不能进去的。" },
                        { "原来你有会员戒指，你怎么不早说你是俱乐部成员？您可以进去了" },
                        { "一个布满污痕的钟面，它也许会是个关键线索" },
                        { "你该离开了，这里危险！" },
                        { "警官，我能见一下德勒警长吗？", "快走开，警长现在很忙，不会见任何人" },
                        { "奥吉，最近生意好吗？", "马马乎乎，勉强过的去。", "能透漏点关于戴格尼斯爆炸案的线索吗。", "我只知道，那不是什么事故。大概是恐怖份子干的。" },
                        { "关于戴格尼斯俱乐部爆炸案你还听说了什么？", "一个工作人员没时间闲聊，福尔摩斯先生，就算是推测也是有价值的。", "但原则上我从不购买消息。也许你可以提出我们怎样才能克服这层顾虑。", "我倒确实能。在付一先令之前，为了那些珍贵的新闻我们可以玩会儿三张牌的西班牙赌戏。要是你赢了，消息就不要钱，要是你输了，你就出十先令。", "好的，我愿意做这个交易", "哈哈 看来我输了,不是输在运气上，而是你耍了手段。", "真不知道你在说什么？" },
                        { "来啊,福尔摩斯先生,看看你的运气" },
                        { "您想知道奥吉总赢的秘密吗？", "有点吧。", "如果我知道，我可以去见勒德吗？", "当然……", "好。每次奥吉发完牌以后，让他离开桌子边，而且对他说，如果他的牌不是全都扣着的，他就有蹲监狱的危险。我保证你能赢回一些钱来。", "原来如此，怪不得我怎么老是输钱呢。好吧  你进去吧，警长在里面。" },
                        { "德勒警长，我可以亲自调查一下俱乐部爆炸案吗？", "为什么？那不是一场意外吗！只是普通的煤气爆炸。", "我对您的判断有很多疑问。能给我亲自调查的权利吗？", "好吧 看来你还是改不了您的老毛病，从现在开始你可以自由出入事故现场了。" },
                        { "这个弹簧也许是个有用的线索" },
                        { "我提出疑问请你回忆一下，福布斯，在爆炸前是否有人进入了俱乐部，拿了个旅行袋或箱子。", "我在喝茶时，的确来过陌生人，我看见他的头和肩膀，还看见他从休息室走过去。挺体面的，目光平视，象只动物..." },
                        { "我需要那具从泰晤士河里拖上来的尸体的情况，勒德。", "中年，偏瘦。被击中脑部，打出一个大洞。落水前就死了。", "有人目击吗？", "没有。一个渔夫听到枪声，他在方尖碑发现了尸体。他会因此得到半克朗。他声称不知道那具尸体是怎么到那儿的。" },
                        { "奥吉，关于方尖碑的案子你有什么线索", "我只听说死者的手表和钱包不见了" },
                        { "那个发现尸体的人在哪能找到？", "他叫尼赫。住在方尖碑。" },
                        { "德勒好象睡着了，怎么也叫不醒，该怎么办呢？" },
                        { "这有瓶酒，用它来试试" },
                        { "德勒 你总算醒了", "哦 侦探先生有什么事吗？", "帮我查查74年入学的剑桥学生都有谁参加过必须有纹身才能参加的组织？", "具我所知好象只有玫瑰俱乐部才符合。", "说下去，就是玫瑰！", "大概有2人 他们是 洛顿 普莱特" },
                        { "德勒，能把猎犬托比借给我吗？", "侦探先生真是太不凑巧了，前几天它挣脱了锁链逃跑了，现在我还没找到那个小畜生呢" },
                        { "我想来查一个人，德勒，能帮我吗？", "可以试试,他长得什么样？", "我从来没见过他，不过有人说他长得很魁悟，脸色苍白，长满胡子，可能还有块胎记，他戴一顶黑色的皱巴巴的帽子和斗篷。", "我还没能想起谁来，歇洛克，或者有１０个左右的人符合你的描述吧，但是他们在英格兰吗？他是个罪犯，还是间谍或是外交人员？信息太少了，我恐怕我帮不上忙。不过你可以去找海明斯，他可以凭你的描述画出罪犯的相貌，而且十分准确" },
                        { "海明斯，能帮我画出罪犯的画像吗？罪犯长得很魁悟，脸色苍白，长满胡子，可能还有块胎记，他戴一顶黑色的皱巴巴的帽子和斗篷。", "当然可以，马上就好。。。。。。。。。。。。。。。。。给你侦探先生" },
                        { "我是个很厉害的画家" },
                        { "德勒，这就是罪犯的模拟画像，你看看你能认出他来吗？", "原来是他！他是我考虑的人物之一。胡子是新的，没准是假的，他的头发很黑，你的范围大大缩小了，歇洛克。伊瑞克.莫林多夫上校又叫沃森，他当然是普鲁士人。脸上的刀疤是一次可怕的决斗后留下的伤疤，这儿只画出了疤的一部分，其实它很大，他看上去就象带了个愤怒的面具……德意志帝国总理奥托.冯.比司马克的跟班和主要助手。他对主人极其忠诚，而且总是极力维护主人的名誉。", "在哪能找到他？", "你可以到进出口公司找到他" },
                        { "先生，原来该死的吉奥把牌藏到了他的左手里。" },
                        { "福尔摩斯，这次又要麻烦你啦。" },
                        { "德勒警长，我已经查明了此案是与国防部失窃的一炸药配方有关系，主谋就是洛顿勋爵，你现在还有关于他的消息吗？", "他最近一直踪迹不明，可能已经知道警方已经怀疑他了，有可能做逃跑的打算" },
                };
                break;

            // Chapter 2 has ten segments and uses the ids 6, 7 and 16.
            case 2:
                int[][] tags2 = new int[10][];
                int[] tg2_0 = new int[2]; tg2_0[1] = 6; tags2[0] = tg2_0;
                int[] tg2_1 = new int[2]; tg2_1[1] = 7; tags2[1] = tg2_1;
                int[] tg2_2 = new int[1]; tags2[2] = tg2_2;
                int[] tg2_3 = new int[1]; tags2[3] = tg2_3;
                int[] tg2_4 = new int[1]; tg2_4[0] = 6; tags2[4] = tg2_4;
                int[] tg2_5 = new int[1]; tg2_5[0] = 7; tags2[5] = tg2_5;
                int[] tg2_6 = new int[1]; tags2[6] = tg2_6;
                int[] tg2_7 = new int[2]; tg2_7[1] = 6; tags2[7] = tg2_7;
                // The row has five entries but only indices 1 and 3 are set, so the last line
                // (index 4) falls back to 0 after the second id-16 line.
                int[] tg2_8 = new int[5]; tg2_8[1] = 16; tg2_8[3] = 16; tags2[8] = tg2_8;
                int[] tg2_9 = new int[2]; tg2_9[1] = 7; tags2[9] = tg2_9;
                // lineTags for chapter 2 is complete at this point; the ten rows below line up
                // with tags2[0] to tags2[9].
                lineTags = tags2;
                dialogues = new String[][]{
                        { "格雷斯修女，我想见一下麦克比。", "他在解剖室，不过你可要遵守医院的规矩。" },
                        { "我是华生的朋友，我能到病房探望个病人吗？", "哦 当然可以，前面的那个门能直接到病房。" },
                        { "床头的病历上写着，“迈克罗夫特的致命症状与他的创伤性伤口一致，他曾接受了大量的吗啡以减缓疼痛。护理者诊断出脑部皮层组织损伤。这是一种危险的脑损伤，会造成一种不可预料的严重的脑功能紊乱”" },
                        { "哥哥的戒指上镶有一个精美的狗头。狗是戴格尼斯俱乐部的象征，我会将它派上用场的" },
                        { "伤者需要休息" },
                        { "虽然验尸的工作很辛苦，可这是我的职责。" },
                        { "发现后面夹着一张没有签字的迈克罗夫特个人物品收据。其中包括在一把钥匙、一个用黄金雕着字母MH的名片盒、一本支票薄皮夹和16英磅现金" },
                        { "偷窃和侵吞财产的指控对医院可有大合适。我要签领这钥匙，你可以留着钱包和别的东西", "请你不要误会先生，如果你需要钥匙的话，我可以给你" },
                        { "哥哥，看起来你恢复的很好了,我想问你，关于失窃的配方的事，我是从你的羊皮纸上知道的", "恩 你说吧，我会把我知道的都告诉你的", "关于炸药的配方是谁的发明？", "是迪沃教授，他在国防部的研究所里上班", "好的 我现在就去找他" },
                        { "关于死者，您能提供点线索吗？", "死因是大口径子弹近距离射入。尸身上的玫瑰纹身图案,图案很特别，颜色和位置都相当漂亮" },
                };
                break;

            // Chapter 3 has three single-line segments and no non-zero ids.
            case 3:
                // Written inline rather than row by row because no entry changes from the default.
                // The result is three rows of length one, all 0.
                lineTags = new int[][]{ new int[1], new int[1], new int[1] };
                dialogues = new String[][]{
                        { "这个壁炉放在这有点不合常理，试着推了一把竟然能移动" },
                        { "原来后面真的有东西，我试试用哥哥的钥匙打开它。里面是一张纸。但上面是空白的" },
                        { "在圣经中找到了一张空白的羊皮纸" },
                };
                // Both fields now hold three rows, so i is valid only from 0 to 2 while chapter 3
                // is loaded.
                break;

            // Chapter 4 has nine segments and uses the ids 11 and 12.
            case 4:
                int[][] tags4 = new int[9][];
                int[] tg4_0 = new int[4]; tg4_0[1] = 12; tg4_0[3] = 12; tags4[0] = tg4_0;
                int[] tg4_1 = new int[1]; tg4_1[0] = 12; tags4[1] = tg4_1;
                int[] tg4_2 = new int[1]; tags4[2] = tg4_2;
                int[] tg4_3 = new int[1]; tags4[3] = tg4_3;
                int[] tg4_4 = new int[1]; tags4[4] = tg4_4;
                // Eight lines that alternate 0 and 11, with 11 at the odd indices 1, 3, 5 and 7.
                int[] tg4_5 = new int[8]; tg4_5[1] = 11; tg4_5[3] = 11; tg4_5[5] = 11; tg4_5[7] = 11; tags4[5] = tg4_5;
                int[] tg4_6 = new int[1]; tags4[6] = tg4_6;
                int[] tg4_7 = new int[2]; tg4_7[1] = 12; tags4[7] = tg4_7;
                int[] tg4_8 = new int[1]; tg4_8[0] = 11; tags4[8] = tg4_8;
                // Nine tag rows; the nine text rows below must keep the same order, since segment
                // 5 is the eight-line exchange sized by tg4_5.
                lineTags = tags4;
                dialogues = new String[][]{
                        { "洛顿勋爵这不是礼仪性拜访，我有要事和你相商。你知道迈夫特克罗在一次爆炸中受伤了吗？", "我很遗憾。但这不关我的事。", "我想这是个谋杀他的企图。爆炸与配方失窃有关。", "是你的职业本能让你这样想，不是吗？侦探就是靠分析些阴谋的理论吃饭的。" },
                        { "请不要打扰我" },
                        { "一个封装文件用的封口蜡" },
                        { "一根绑文件用的红线，在在官方文件中经常能看到" },
                        { "一罐喂鸟用的鸟食罐头" },
                        { "斯维布瑞奇你为什么要终止对这桩窃案的调查？", "这是最终一致通过的，除了迈克罗夫特。从各方面考虑这文件并不重要。", "胡说！倘若这桩失窃案公之于众，所有人都会看出其政治影响，但你却看不出。你的投票是被人所迫的吗？", "……当然不是。一切事情我都独立自主。", "那是你儿子的画像，是吗？漂亮的小伙儿。他现在在哪儿", "福尔摩斯先生，请别，我求您……停下……你不知道你在干什么。我不能帮忙……", "看来您的儿子是被绑架了，以此来威胁你，所以才终止了调查对吗？", "。。。是的 不过先生请您千万不要说出去，否则我的儿子就没命了！" },
                        { "一条斯维布瑞奇儿子用过的毛毯" },
                        { "洛顿，为什么你的戒指会出现在绑匪的家里？", "这我怎么知道？我的戒指早就在上星期遗失了，一直都没有找回来。如果没什么事就请回吧" },
                        { "请不要进入我的家，虽然你是大名鼎鼎的夏洛克·福尔摩斯先生" },
                };
                break;

            // Chapter 5 has four segments, and its only non-zero id is 13.
            case 5:
                int[][] tags5 = new int[4][];
                // A fourteen-line exchange: every odd index from 1 to 13 is set to 13, which gives
                // seven pairs that each start with an id-0 line.
                int[] tg5_0 = new int[14]; tg5_0[1] = 13; tg5_0[3] = 13; tg5_0[5] = 13; tg5_0[7] = 13; tg5_0[9] = 13; tg5_0[11] = 13; tg5_0[13] = 13; tags5[0] = tg5_0;
                int[] tg5_1 = new int[1]; tg5_1[0] = 13; tags5[1] = tg5_1;
                int[] tg5_2 = new int[1]; tags5[2] = tg5_2;
                int[] tg5_3 = new int[4]; tg5_3[1] = 13; tg5_3[3] = 13; tags5[3] = tg5_3;
                // Rows 0 to 3 here pair with text rows of 14, 1, 1 and 4 lines.
                lineTags = tags5;
                dialogues = new String[][]{
                        { "教授，您的配方是什么的配方", "当我研究无烟火药时，也就是诺贝尔的最新成果时，我得到了一种特别细的炸药粉末。它比硝化甘油有更多的作用和更强的爆炸力，它在战场上的用途是显而易见的。", "所以您就将配方中的药品记录下来了？", "我根据炸弹的设计和引爆的速度又作了进一步的改进，不过大体上和配方一致。", "您能凭记忆再把配方写出来吗？", "可能会很难。配方里的化学药品实在太复杂。", "您有没有配方的副本？", "迈克罗夫特曾说过保留一个副本的事，不过我恐怕现在没时间顾及这件事。", "从一次爆炸的结果能否推断出它的起因", "很难，不过使用合适的工具，人们可以从火的类型、物理损伤的情况以及有机的爆炸后果分析出原因", "我发现了一些汞化物的灰烬，但是我们的实验已经用完了所有的汞化物。", "如果爆炸是在炸弹内引发的，也许能从爆炸的结果中找出更多的证据：比如一种定时器或引爆装置、化学引子、或其他这类东西", "教授，您能分析一下这个弹簧吗？我有理由认为……", "停，福尔摩斯先生。我明白了您怀疑它是炸弹引燃装置里重要的一部分，先不要把您的观点强加于我，我会有我自己的结论。" },
                        { "到底是先加硫好呢？还是先加铁？" },
                        { "应该就是罗切斯特夫人提到的带棕色印记的文件了" },
                        { "教授，您对这个闹钟里的弹簧的研究能说明什么吗？", "……高温的火焰点燃了连在这根弹簧上的硝酸铵制的引线", "硝酸铵常被用在一些炸药中，是不是？", "很对。我想起来了，如果你想了解更多的关于炸弹的事情，最好去找大卫.罗伊.琼斯,这个炸药的制作手法很象他的手法。" },
                };
                break;

            // Chapter 6 has four segments, and every non-default id in it is 8.
            case 6:
                int[][] tags6_0 = new int[4][];
                int[] tg6_0r0 = new int[6]; tg6_0r0[1] = 8; tg6_0r0[3] = 8; tg6_0r0[5] = 8; tags6_0[0] = tg6_0r0;
                int[] tg6_0r1 = new int[1]; tg6_0r1[0] = 8; tags6_0[1] = tg6_0r1;
                int[] tg6_0r2 = new int[1]; tg6_0r2[0] = 8; tags6_0[2] = tg6_0r2;
                int[] tg6_0r3 = new int[2]; tg6_0r3[1] = 8; tags6_0[3] = tg6_0r3;
                // Worked example: segment 0 has six lines with the ids 0,8,0,8,0,8, so its last
                // line (index 5) carries id 8.
                lineTags = tags6_0;
                dialogues = new String[][]{
                        { "你能回忆一下那天你都看到什么了？", "当时现场共出现了三个男人，其中一个是凶手，一个是受害者，另一个是凶手一伙的", "你印象中你看到的那些男人是什么样？", "我没看见过被害人的脸。我碰到他的时候，他的脸已经没了。凶手穿着深色的外套，戴着深色帽子，竖着领子，有一双深色的眼睛。第二个家伙逆光站着，我只看到一点儿：他戴着大帽子，披着斗篷，有黄色的胡子，右颊上有某种印记。还有我在现场拾到个怀表也许对您有点用处。", "太好了", "还有就是我好象还听到了物体掉入水中的声音" },
                        { "那个晚上真的是好可怕啊" },
                        { "在尼赫听到水声的地方 有把手枪 应该是凶器了" },
                        { "你听到物体掉入水中的声音了？", "是的，福尔摩斯先生，就在外面" },
                };
                break;

            // Chapter 7 has five segments and uses the ids 12 and 9.
            case 7:
                int[][] tags7 = new int[5][];
                int[] tg7_0 = new int[6]; tg7_0[1] = 12; tg7_0[3] = 12; tg7_0[5] = 12; tags7[0] = tg7_0;
                int[] tg7_1 = new int[1]; tags7[1] = tg7_1;
                int[] tg7_2 = new int[1]; tags7[2] = tg7_2;
                // Six lines with the ids 0,9,0,9,0,9.
                int[] tg7_3 = new int[6]; tg7_3[1] = 9; tg7_3[3] = 9; tg7_3[5] = 9; tags7[3] = tg7_3;
                int[] tg7_4 = new int[1]; tg7_4[0] = 9; tags7[4] = tg7_4;
                lineTags = tags7;
                dialogues = new String[][]{
                        { "想不到勋爵也喜欢鸟类，这有鸟食。", "看来侦探先生是个很细心的人，你想了解什么就直接说吧，不要拐弯抹角了。", "我只是想知道普莱特的情况，你应该和他很熟的", "那您就搞错了，具我所知他和罗切斯特夫人很合的来。", "罗切斯特是谁？在什么地方能找到她", "她是国防部的清洁女工，在她开的杂货店能找到她" },
                        { "托比好象已经不认识我了，很生疏的看着我" },
                        { "给托比饼干，让它嗅一下毛毯，它很快消失在视线中" },
                        { "你独特的定影方法使你成为嫌疑犯，哈格瑞弗", "别人也许在用同样的方法，谁知道呢", "我相信在这种宽容的环境下，叛国者还是会被判绞刑的", "也许，不能排除我被人逼着干了那么点违法的事。我可不是叛国者。", "谁雇你复制配方的？……或许你能考虑一下合作。你要不改变这种态度，我就把你带走。", "也许我急了点，亲爱的福尔摩斯。可我直到现在仍然很害怕。我其实在这阴谋里是个受害者。老实说，我不想干坏事。是一个叫洛顿的家伙曾带来原件让我复制一份" },
                        { "我是著名的摄影师哈格瑞弗，我能为您做点什么？" },
                };
                break;

            // Chapter 8 has six segments and uses the ids 15 and 18.
            case 8:
                int[][] tags8 = new int[6][];
                int[] tg8_0 = new int[1]; tags8[0] = tg8_0;
                int[] tg8_1 = new int[1]; tg8_1[0] = 15; tags8[1] = tg8_1;
                // Twelve lines with 15 at each odd index from 1 to 11. The matching text row must
                // therefore hold exactly twelve strings, or a j near the end will be out of range
                // in one array.
                int[] tg8_2 = new int[12]; tg8_2[1] = 15; tg8_2[3] = 15; tg8_2[5] = 15; tg8_2[7] = 15; tg8_2[9] = 15; tg8_2[11] = 15; tags8[2] = tg8_2;
                // Five entries with 18 at indices 1 and 3; like the chapter 2 row, the fifth line
                // (index 4) stays 0.
                int[] tg8_3 = new int[5]; tg8_3[1] = 18; tg8_3[3] = 18; tags8[3] = tg8_3;
                int[] tg8_4 = new int[1]; tags8[4] = tg8_4;
                int[] tg8_5 = new int[1]; tags8[5] = tg8_5;
                lineTags = tags8;
                dialogues = new String[][]{
                        { "是和在普莱特家里发现的同样的蜡" },
                        { "事情怎么会是发展成这样呢" },
                        { "这蜡是被盗的信的蜡封的一部分。你是怎么得到它的？", "为了保持国防部地毯的清洁捡起来的。", "罗切特夫人，抛开那故事吧，它不会洗脱你的罪名的。你已使自己冒可怕的风险，这风险可不仅仅是来自官方的,我的意思是普莱特在那次盗窃中被杀了… 如果那东西还在这房间里，你是很危险的。别跟我兜圈子了。你都干了些什么？", "我发现配方在办事员桌子的后面，我就把包送回了国防部的阅览室。它还在那儿吗？", "算了吧，罗切特夫人。用来保护普莱特的谎言对你们俩都毫无用处。请告诉我您所知道的关于普莱特的事情。", "他很小便成了孤儿，由亲戚抚养长大。他似乎是个不快乐的人，没有朋友，工作也不如意。他那种波希米亚的生活习惯也帮不了他。任何时候他都是疲倦的。但从他到国防部的头一天开始，他就对我很好，总是很好。", "我想你也对他报以这种友好，你为他归还了配方,那么您相信他了？", "别的人可能会很快地责怪他，因为他有些异样。但是他曾经对我那么好，这样的记忆虽少但确实很好。他央求我送还那东西，于是我照办了……。", "您是怎么把配方送回国防部阅览室的？", "福尔摩斯先生，我已经在那儿工作了二十年，我并不很笨。我重新封上了它，把它放在办事员桌子上那堆乱七八糟的东西里。", "那文件有什么特殊之处吗", "现在你一提，我倒想起来了，它的一个角上倒是有一个奇怪的棕色印记。我不知道怎么会有的" },
                        { "莫林多夫，你被捕了，我怀疑你参与了国防部盗窃案及策划了俱乐部爆炸案，还杀死了普莱特", "真没想到你这么快就找到了我，没能杀死麦克罗夫特真是我最大的遗憾", "你的目的是什么？还有谁是你的同伙？", "你别想从我嘴里得到任何线索。", "那好，既然你现在不愿意和我合作的话，那我就先把你交个德勒警长" },
                        { "终于找到了失窃配方的底片了" },
                        { "拾到一个水手酒吧的火柴盒,看来要去酒吧去看看" },
                };
                break;

            // Chapter 9 has six segments, and its only non-zero id is 14.
            case 9:
                int[][] tags9 = new int[6][];
                int[] tg9_0 = new int[1]; tags9[0] = tg9_0;
                int[] tg9_1 = new int[1]; tags9[1] = tg9_1;
                int[] tg9_2 = new int[2]; tg9_2[1] = 14; tags9[2] = tg9_2;
                int[] tg9_3 = new int[1]; tg9_3[0] = 14; tags9[3] = tg9_3;
                int[] tg9_4 = new int[1]; tags9[4] = tg9_4;
                // Four lines with the ids 0,14,0,14.
                int[] tg9_5 = new int[4]; tg9_5[1] = 14; tg9_5[3] = 14; tags9[5] = tg9_5;
                lineTags = tags9;
                dialogues = new String[][]{
                        { "发现了昏迷的维吉尔" },
                        { "捡到一枚戒指,可能是绑匪仓促离开的时候遗留下来的." },
                        { "你是罗伊琼斯吧 你对硝酸铵炸药的制作很在行吧？", "我已经很久不做了，先生如果没有别的事，就请你离开吧" },
                        { "这两天我怎么老觉得要发生什么事啊！" },
                        { "发现书柜里有很多钱，一个普通人是不可能有这么多钱的" },
                        { "这么多钱 你是从哪来的，看来那个炸药确实是你做的！", "...不不不 真的不是我做的，我已经不做了", "你这可是有叛国罪的嫌疑啊！你可要想清楚啊！", "。。。。。好吧 是一个我没见过的人叫我做的，他并没有说要做什么用" },
                };
                break;

            // Chapter 10 has four segments, and id 12 appears only in the long exchange.
            case 10:
                int[][] tags10 = new int[4][];
                int[] tg10_0 = new int[1]; tags10[0] = tg10_0;
                // Nine lines with 12 at the odd indices 1 to 7, so this odd-length row ends on an
                // id-0 line at index 8.
                int[] tg10_1 = new int[9]; tg10_1[1] = 12; tg10_1[3] = 12; tg10_1[5] = 12; tg10_1[7] = 12; tags10[1] = tg10_1;
                int[] tg10_2 = new int[1]; tags10[2] = tg10_2;
                int[] tg10_3 = new int[1]; tags10[3] = tg10_3;
                lineTags = tags10;
                dialogues = new String[][]{
                        { "终于找到了开门的钥匙了" },
                        { "洛顿，想不到吧 我们又见面了", "想不到这么容易就被你抓到了", "你能回答我几个问题吗？", "既然我已经跑不掉了，索性就都让你知道吧", "你为什么要得到配方？", "有了配方我就可以拥有一大批数之不尽的财富，我可以将它卖给德国用于战争，如果德国得到这一配方，就会在军事力量上有很大的提高，本来计划进行的很顺利，我们绑架了斯维布瑞奇的儿子，逼迫他终止丢失配方的调查，谁知道你哥哥却怀疑到了我们，我就叫莫林多夫杀掉他和普莱特", "之后你怕事情败露就叫莫林多夫逃跑，没想到的是 我抓了他。", "是的 侦探先生，我还是没有战胜你", "你会因犯叛国罪被执行绞刑，案件终于水落石出了" },
                        { "门是紧锁住的" },
                        { "芝麻开门" },
                };
                break;

            // Unknown chapters land here and change nothing. dialogues and lineTags keep the
            // previous chapter's arrays, or stay null if no chapter has been loaded yet, and no
            // error is raised.
            default:
                break;
        }
    }
}

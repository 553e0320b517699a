-- The question database (SQLiteAssetHelper asset "1", version 1). build/android-resources.sh loads this text,
-- then stores Question and Solution as SingleItem reads them.
CREATE TABLE Topics (Topic TEXT, LastRead TEXT);
CREATE TABLE Formulas (Topic TEXT, Formula TEXT);
INSERT INTO Topics VALUES ('Ages', '1');
INSERT INTO Formulas VALUES ('Ages', 'Age now x: n years ago x - n, n years on x + n. The difference of two ages never changes.');
CREATE TABLE `Ages` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Ages` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'A father is 30 years older than his son. In 5 years he will be twice as old as his son. How old is the son now?', '20', '25', '30', '35', 'B', 'Father = son + 30, and son + 35 = 2(son + 5), so son = 25.', 'Easy'),
(2, 'The ages of A and B add up to 50. Ten years ago A was twice as old as B. How old is A now?', '25', '35', '30', '40', 'C', 'A - 10 = 2(B - 10) gives A = 2B - 10; with A + B = 50, 3B = 60, B = 20 and A = 30.', 'Medium'),
(3, 'The ages of P and Q are in the ratio 3:4. In 6 years the ratio will be 4:5. How old is Q now?', '18', '20', '24', '28', 'C', '(3k + 6)/(4k + 6) = 4/5 gives k = 6, so Q = 4k = 24.', 'Hard');
INSERT INTO Topics VALUES ('Algebra', '0');
INSERT INTO Formulas VALUES ('Algebra', '(a + b)^2 = a^2 + 2ab + b^2; (a - b)^2 = a^2 - 2ab + b^2; a^2 - b^2 = (a + b)(a - b). The roots of ax^2 + bx + c = 0 are (-b +/- sqrt(b^2 - 4ac))/2a; their sum is -b/a and their product c/a.');
CREATE TABLE `Algebra` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Algebra` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'If 3x + 5 = 20, what is x?', '3', '4', '5', '6', 'C', '3x = 15, so x = 5.', 'Easy'),
(2, 'What is the sum of the roots of x^2 - 7x + 10 = 0?', '5', '7', '10', '-7', 'B', 'The sum of the roots of x^2 + bx + c = 0 is -b, here 7 (the roots are 2 and 5).', 'Medium'),
(3, 'If x + 1/x = 3, what is x^2 + 1/x^2?', '5', '9', '11', '7', 'D', '(x + 1/x)^2 = x^2 + 2 + 1/x^2 = 9, so x^2 + 1/x^2 = 7.', 'Hard');
INSERT INTO Topics VALUES ('Area & Volume', '0');
INSERT INTO Formulas VALUES ('Area & Volume', 'Rectangle: l x b. Triangle: b x h/2. Circle: pi r^2, circumference 2 pi r. Cube: a^3, surface 6a^2. Cylinder: pi r^2 h.');
CREATE TABLE `Area & Volume` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Area & Volume` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the area of a rectangle 8 units long and 5 units wide?', '13', '26', '40', '45', 'C', 'Area = length x width = 8 x 5 = 40.', 'Easy'),
(2, 'A circle has a circumference of 10pi. What is its area?', '10pi', '25pi', '50pi', '100pi', 'B', '2 pi r = 10 pi gives r = 5, so the area is pi r^2 = 25pi.', 'Medium'),
(3, 'A cube has a surface area of 150. What is its volume?', '125', '25', '75', '150', 'A', '6a^2 = 150 gives a = 5, so the volume is a^3 = 125.', 'Hard');
INSERT INTO Topics VALUES ('Average', '1');
INSERT INTO Formulas VALUES ('Average', 'Average = sum of the values / number of values.');
CREATE TABLE `Average` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Average` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the average of 4, 8, 12 and 16?', '8', '10', '12', '40', 'B', '(4 + 8 + 12 + 16)/4 = 40/4 = 10.', 'Easy'),
(2, 'The average of five numbers is 20. With one of them removed the average is 18. Which number was removed?', '20', '24', '28', '32', 'C', '5 x 20 = 100 and 4 x 18 = 72, so the removed number is 28.', 'Medium'),
(3, 'A batsman averages 40 runs over 10 innings. How many must he score in the 11th to raise his average to 42?', '42', '52', '72', '62', 'D', '11 x 42 = 462 and 10 x 40 = 400, so he needs 62.', 'Hard');
INSERT INTO Topics VALUES ('Coordinate Geometry', '0');
INSERT INTO Formulas VALUES ('Coordinate Geometry', 'Distance = sqrt((x2 - x1)^2 + (y2 - y1)^2). Slope = (y2 - y1)/(x2 - x1). Midpoint = ((x1 + x2)/2, (y1 + y2)/2).');
CREATE TABLE `Coordinate Geometry` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Coordinate Geometry` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the distance between (0, 0) and (3, 4)?', '5', '6', '7', '25', 'A', 'sqrt(3^2 + 4^2) = sqrt(25) = 5.', 'Easy'),
(2, 'What is the slope of the line through (1, 2) and (3, 8)?', '2', '3', '4', '6', 'B', '(8 - 2)/(3 - 1) = 6/2 = 3.', 'Medium'),
(3, 'What is the midpoint of (-2, 5) and (6, -1)?', '(4, 4)', '(2, 3)', '(4, 2)', '(2, 2)', 'D', '((-2 + 6)/2, (5 - 1)/2) = (2, 2).', 'Hard');
INSERT INTO Topics VALUES ('Fractions', '1');
INSERT INTO Formulas VALUES ('Fractions', 'a/b + c/d = (ad + bc)/bd; a/b x c/d = ac/bd; a/b divided by c/d = ad/bc.');
CREATE TABLE `Fractions` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Fractions` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is 1/2 + 1/3?', '2/5', '1/6', '5/6', '2/3', 'C', '1/2 + 1/3 = 3/6 + 2/6 = 5/6.', 'Easy'),
(2, 'What is (3/4) divided by (9/8)?', '2/3', '27/32', '3/2', '1/3', 'A', '3/4 x 8/9 = 24/36 = 2/3.', 'Medium'),
(3, 'Which is the largest: 5/8, 7/11, 3/5 or 9/14?', '5/8', '7/11', '3/5', '9/14', 'D', 'As decimals they are 0.625, 0.636, 0.6 and 0.643, so 9/14 is the largest.', 'Hard');
INSERT INTO Topics VALUES ('HCF & LCM', '1');
INSERT INTO Formulas VALUES ('HCF & LCM', 'HCF x LCM = product of the two numbers. HCF: the common prime factors at their lowest powers; LCM: all prime factors at their highest powers.');
CREATE TABLE `HCF & LCM` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `HCF & LCM` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the HCF of 12 and 18?', '2', '3', '6', '36', 'C', '12 = 2^2 x 3 and 18 = 2 x 3^2 share 2 x 3 = 6.', 'Easy'),
(2, 'What is the LCM of 4, 6 and 10?', '30', '60', '120', '240', 'B', '2^2 x 3 x 5 = 60.', 'Medium'),
(3, 'Two numbers have a product of 2160 and an HCF of 12. What is their LCM?', '180', '120', '150', '216', 'A', 'HCF x LCM = product, so LCM = 2160/12 = 180.', 'Hard');
INSERT INTO Topics VALUES ('Inequalities', '0');
INSERT INTO Formulas VALUES ('Inequalities', 'Multiplying or dividing by a negative number reverses an inequality. |x - a| < b means a - b < x < a + b.');
CREATE TABLE `Inequalities` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Inequalities` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'If 2x - 3 > 7, which is true?', 'x > 2', 'x > 5', 'x < 5', 'x > 10', 'B', '2x > 10, so x > 5.', 'Easy'),
(2, 'How many integers x satisfy |x - 2| < 3?', '3', '4', '5', '6', 'C', '-1 < x < 5 holds for 0, 1, 2, 3 and 4: five integers.', 'Medium'),
(3, 'If -3 < x < 2, what is the range of x^2?', '0 < x^2 < 9', '4 < x^2 < 9', '0 <= x^2 < 4', '0 <= x^2 < 9', 'D', 'x can be 0, so x^2 can be 0; x near -3 gives x^2 near 9.', 'Hard');
INSERT INTO Topics VALUES ('Interest', '1');
INSERT INTO Formulas VALUES ('Interest', 'Simple interest = P x R x T/100. Compound amount = P(1 + R/100)^T.');
CREATE TABLE `Interest` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Interest` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the simple interest on 1000 at 5% a year for 2 years?', '50', '100', '105', '110', 'B', 'SI = 1000 x 5 x 2/100 = 100.', 'Easy'),
(2, 'What is the compound interest on 1000 at 10% a year for 2 years, compounded yearly?', '210', '200', '220', '231', 'A', '1000 x 1.1^2 = 1210, so the interest is 210.', 'Medium'),
(3, 'At what rate of simple interest does a sum double in 8 years?', '8%', '10%', '12.5%', '15%', 'C', 'The interest equals the sum: 100 = 8R, so R = 12.5%.', 'Hard');
INSERT INTO Topics VALUES ('Mixtures', '0');
INSERT INTO Formulas VALUES ('Mixtures', 'Alligation: cheaper : dearer = (dearer price - mean price) : (mean price - cheaper price).');
CREATE TABLE `Mixtures` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Mixtures` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, '10 litres of a mixture are 40% alcohol. How many litres of alcohol does it hold?', '2', '4', '6', '8', 'B', '40% of 10 = 4 litres.', 'Easy'),
(2, 'How many litres of water must be added to 20 litres of a 30% salt solution to make it 20%?', '5', '8', '10', '15', 'C', 'The salt is 6 litres: 6/(20 + w) = 0.2 gives w = 10.', 'Medium'),
(3, 'Tea at 60 a kg is mixed with tea at 90 a kg to make a blend worth 70 a kg. In what ratio are they mixed?', '1:2', '2:1', '3:1', '1:1', 'B', 'Alligation: (90 - 70):(70 - 60) = 20:10 = 2:1.', 'Hard');
INSERT INTO Topics VALUES ('Number Theory', '0');
INSERT INTO Formulas VALUES ('Number Theory', 'n = p^a x q^b has (a + 1)(b + 1) divisors. A number is divisible by 3 when its digit sum is.');
CREATE TABLE `Number Theory` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Number Theory` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'Which of these numbers is prime?', '21', '27', '29', '33', 'C', '21 = 3 x 7, 27 = 3^3 and 33 = 3 x 11; 29 has no divisor but 1 and itself.', 'Easy'),
(2, 'What is the remainder when 2^10 is divided by 7?', '2', '1', '4', '6', 'A', '2^10 = 1024 = 7 x 146 + 2.', 'Medium'),
(3, 'How many positive divisors does 72 have?', '8', '10', '12', '14', 'C', '72 = 2^3 x 3^2 has (3 + 1)(2 + 1) = 12 divisors.', 'Hard');
INSERT INTO Topics VALUES ('Percentage', '1');
INSERT INTO Formulas VALUES ('Percentage', 'x% of y = xy/100. Changes of a% then b% make a + b + ab/100 percent.');
CREATE TABLE `Percentage` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Percentage` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is 15% of 200?', '15', '20', '30', '45', 'C', '200 x 15/100 = 30.', 'Easy'),
(2, 'A price rises by 20% and then falls by 20%. What is the net change?', 'No change', '4% decrease', '4% increase', '2% decrease', 'B', '1.2 x 0.8 = 0.96, a 4% decrease.', 'Medium'),
(3, 'A is 25% more than B. By what percent is B less than A?', '15%', '25%', '30%', '20%', 'D', 'A = 1.25B, so B is 0.25/1.25 = 20% less than A.', 'Hard');
INSERT INTO Topics VALUES ('Permutations & Combinations', '0');
INSERT INTO Formulas VALUES ('Permutations & Combinations', 'nPr = n!/(n - r)!; nCr = n!/(r!(n - r)!).');
CREATE TABLE `Permutations & Combinations` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Permutations & Combinations` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'In how many ways can 4 different books be arranged on a shelf?', '12', '16', '24', '4', 'C', '4! = 24.', 'Easy'),
(2, 'How many committees of 3 can be chosen from 7 people?', '21', '35', '42', '210', 'B', '7C3 = 7 x 6 x 5/(3 x 2 x 1) = 35.', 'Medium'),
(3, 'How many arrangements of the letters of LEVEL are there?', '30', '60', '120', '20', 'A', '5!/(2! x 2!) = 120/4 = 30.', 'Hard');
INSERT INTO Topics VALUES ('Probability', '1');
INSERT INTO Formulas VALUES ('Probability', 'P(E) = favourable outcomes / all outcomes; P(not E) = 1 - P(E); independent events: P(A and B) = P(A) x P(B).');
CREATE TABLE `Probability` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Probability` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'A fair coin is tossed twice. What is the probability of two heads?', '1/2', '1/3', '1/4', '3/4', 'C', '1/2 x 1/2 = 1/4.', 'Easy'),
(2, 'Two dice are rolled. What is the probability that the sum is 7?', '1/6', '1/12', '1/9', '7/36', 'A', '6 of the 36 outcomes add up to 7: 6/36 = 1/6.', 'Medium'),
(3, 'A bag holds 3 red and 5 blue balls. Two are drawn without replacement. What is the probability that both are red?', '9/64', '3/28', '3/8', '1/4', 'B', '3/8 x 2/7 = 6/56 = 3/28.', 'Hard');
INSERT INTO Topics VALUES ('Progressions', '0');
INSERT INTO Formulas VALUES ('Progressions', 'AP: nth term a + (n - 1)d, sum n(2a + (n - 1)d)/2. GP: nth term ar^(n - 1), sum a(r^n - 1)/(r - 1).');
CREATE TABLE `Progressions` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Progressions` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'What is the 10th term of 2, 5, 8, 11, ...?', '26', '29', '32', '30', 'B', '2 + 9 x 3 = 29.', 'Easy'),
(2, 'What is the sum of the first 20 positive integers?', '190', '200', '210', '220', 'C', '20 x 21/2 = 210.', 'Medium'),
(3, 'What is 3 + 6 + 12 + ... + 192?', '375', '384', '389', '381', 'D', 'A GP of 7 terms with ratio 2: 3(2^7 - 1) = 381.', 'Hard');
INSERT INTO Topics VALUES ('Ratio & Proportion', '0');
INSERT INTO Formulas VALUES ('Ratio & Proportion', 'a:b = c:d means ad = bc. The fourth proportional to a, b and c is bc/a.');
CREATE TABLE `Ratio & Proportion` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Ratio & Proportion` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, '60 is divided in the ratio 2:3. What is the larger part?', '24', '30', '36', '40', 'C', '60 x 3/5 = 36.', 'Easy'),
(2, 'If a:b = 2:3 and b:c = 4:5, what is a:c?', '8:15', '2:5', '3:5', '6:15', 'A', 'a:b:c = 8:12:15, so a:c = 8:15.', 'Medium'),
(3, 'What is the fourth proportional to 4, 9 and 12?', '24', '27', '30', '36', 'B', '4/9 = 12/x gives x = 27.', 'Hard');
INSERT INTO Topics VALUES ('Time & Distance', '0');
INSERT INTO Formulas VALUES ('Time & Distance', 'Distance = speed x time; 1 km/h = 5/18 m/s; over equal distances at x and y the average speed is 2xy/(x + y).');
CREATE TABLE `Time & Distance` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Time & Distance` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'A car covers 150 km in 3 hours. What is its speed in km/h?', '45', '50', '55', '60', 'B', '150/3 = 50 km/h.', 'Easy'),
(2, 'Someone goes at 40 km/h and returns the same way at 60 km/h. What is the average speed in km/h?', '48', '50', '52', '45', 'A', '2 x 40 x 60/(40 + 60) = 48.', 'Medium'),
(3, 'Two cars 300 km apart drive toward each other at 70 km/h and 80 km/h. After how many hours do they meet?', '1.5', '1.75', '2', '2.5', 'C', 'They close at 150 km/h: 300/150 = 2 hours.', 'Hard');
INSERT INTO Topics VALUES ('Time & Work', '0');
INSERT INTO Formulas VALUES ('Time & Work', 'Who does a job in a days does 1/a of it a day; A and B together take ab/(a + b) days.');
CREATE TABLE `Time & Work` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Time & Work` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'A can do a job in 10 days. What part of the job does A do in one day?', '1/5', '1/10', '1/20', '10', 'B', 'A does 1/10 of the job a day.', 'Easy'),
(2, 'A can do a job in 12 days and B in 6 days. In how many days do they finish it together?', '3', '6', '9', '4', 'D', '1/12 + 1/6 = 3/12 = 1/4, so 4 days.', 'Medium'),
(3, 'A and B finish a job in 8 days, and A alone takes 12 days. How many days does B alone take?', '16', '20', '24', '30', 'C', '1/8 - 1/12 = 1/24, so 24 days.', 'Hard');
INSERT INTO Topics VALUES ('Trains', '0');
INSERT INTO Formulas VALUES ('Trains', 'Time to pass a pole = length/speed; to pass a platform = (train + platform)/speed; trains in opposite directions add their speeds.');
CREATE TABLE `Trains` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT, User_Ans TEXT, Level TEXT);
INSERT INTO `Trains` (Ques_id, Question, Option_1, Option_2, Option_3, Option_4, Answer, Solution, Level) VALUES
(1, 'A 200 m train passes a pole in 10 seconds. What is its speed in m/s?', '10', '20', '25', '2', 'B', '200/10 = 20 m/s.', 'Easy'),
(2, 'A 150 m train at 54 km/h crosses a 300 m bridge. How many seconds does it take?', '20', '25', '30', '45', 'C', '54 km/h = 15 m/s, and (150 + 300)/15 = 30 seconds.', 'Medium'),
(3, 'Trains of 100 m and 120 m run in opposite directions at 40 km/h and 50 km/h. How many seconds do they take to cross each other?', '8.8', '9.2', '10', '11', 'A', '90 km/h = 25 m/s, and 220/25 = 8.8 seconds.', 'Hard');
CREATE TABLE `Practice Test - Easy` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT);
INSERT INTO `Practice Test - Easy` VALUES
(1, 'What is 7 x 8?', '48', '54', '56', '64', 'C', '7 x 8 = 56.'),
(2, 'What is 25% of 80?', '15', '20', '25', '40', 'B', '80/4 = 20.'),
(3, 'What is the next prime after 7?', '11', '9', '10', '13', 'A', '8, 9 and 10 have divisors; 11 is prime.');
CREATE TABLE `Practice Test - Medium` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT);
INSERT INTO `Practice Test - Medium` VALUES
(1, 'What is 2^5 - 3^3?', '1', '5', '7', '9', 'B', '32 - 27 = 5.'),
(2, '5 pens cost 40. How much do 8 pens cost?', '56', '60', '64', '72', 'C', 'One pen costs 8, so 8 pens cost 64.'),
(3, 'What is the square root of 0.09?', '0.03', '0.9', '3', '0.3', 'D', '0.3 x 0.3 = 0.09.');
CREATE TABLE `Practice Test - Hard` (Ques_id INTEGER PRIMARY KEY, Question TEXT, Option_1 TEXT, Option_2 TEXT, Option_3 TEXT, Option_4 TEXT, Answer TEXT, Solution TEXT);
INSERT INTO `Practice Test - Hard` VALUES
(1, 'If log2(x) = 5, what is x?', '10', '25', '32', '64', 'C', 'x = 2^5 = 32.'),
(2, 'How many zeros does 25! end with?', '5', '6', '7', '8', 'B', '25/5 + 25/25 = 6 factors of 5.'),
(3, 'What is the units digit of 7^23?', '3', '1', '7', '9', 'A', 'Units digits of powers of 7 repeat 7, 9, 3, 1; 23 = 4 x 5 + 3 gives 3.');
